package mobile.com.cn.ui.bus.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import mobile.com.cn.ui.R;

/**
 * Shows one showcase image. position must lie in 0..4 or the array lookup throws
 * ArrayIndexOutOfBoundsException.
 */
public class BusShowCasePagerAdapter$BusShowCaseFragment extends Fragment {
    OnIndexSelectedListener listener;
    int position;

    public BusShowCasePagerAdapter$BusShowCaseFragment(int i, OnIndexSelectedListener onindexselectedlistener) {
        position = i;
        listener = onindexselectedlistener;
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
        View view = layoutinflater.inflate(R.layout.frag_bus_showcase, viewgroup, false);
        ((ImageView) view.findViewById(R.id.img_showcase)).setImageResource(BusShowCasePagerAdapter.showcaseImages[position]);
        // With a null listener the page is shown but is not clickable.
        if (listener != null) {
            view.setOnClickListener(new ShowCaseClickListener(this));
        }
        return view;
    }
}
