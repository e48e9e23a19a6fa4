/*
 * Pages through a fixed set of five showcase images, one fragment per page, and hands one shared
 * OnIndexSelectedListener to every page. Each fragment keeps its position both in a field and in
 * its arguments bundle. A fragment recreated through the empty constructor can therefore recover
 * its position, and take the listener from the pager's current adapter, when its view is built.
 */
package mobile.com.cn.ui.bus.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import mobile.com.cn.ui.R;

public class BusShowCasePagerAdapter extends FragmentPagerAdapter {
    /**
     * Array order is page order: page i shows showcaseImages[i], and getCount follows the array
     * length.
     */
    static final int[] showcaseImages;
    private OnIndexSelectedListener listener;

    static {
        int ai[] = new int[5];
        ai[0] = R.drawable.bus_showcase_01;
        ai[1] = R.drawable.bus_showcase_02;
        ai[2] = R.drawable.bus_showcase_03;
        ai[3] = R.drawable.bus_showcase_04;
        ai[4] = R.drawable.bus_showcase_05;
        showcaseImages = ai;
    }

    public BusShowCasePagerAdapter(FragmentManager fragmentmanager, OnIndexSelectedListener onindexselectedlistener) {
        super(fragmentmanager);
        listener = onindexselectedlistener;
    }

    @Override
    public int getCount() {
        return showcaseImages.length;
    }

    @Override
    public Fragment getItem(int i) {
        // Creates a new fragment on each call. FragmentPagerAdapter calls this only for pages it
        // does not already hold.
        return new BusShowCaseFragment(i, listener);
    }

    public static class BusShowCaseFragment extends Fragment {
        OnIndexSelectedListener listener;
        int position;

        /**
         * Needed so the fragment framework can recreate a page. Position and listener stay unset
         * until onCreateView restores them.
         */
        public BusShowCaseFragment() {
        }

        public BusShowCaseFragment(int i, OnIndexSelectedListener onindexselectedlistener) {
            position = i;
            listener = onindexselectedlistener;
            Bundle args = new Bundle();
            args.putInt("position", i);
            setArguments(args);
        }

        @Override
        public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
            // A page restored after the screen is recreated was built by the empty constructor: its
            // position comes from its arguments and its listener from the pager's new adapter.
            if (listener == null && viewgroup instanceof ViewPager) {
                position = getArguments().getInt("position");
                listener = ((BusShowCasePagerAdapter) ((ViewPager) viewgroup).getAdapter()).listener;
            }
            View view = layoutinflater.inflate(R.layout.frag_bus_showcase, viewgroup, false);
            ((ImageView) view.findViewById(R.id.img_showcase)).setImageResource(BusShowCasePagerAdapter.showcaseImages[position]);
            // Without a listener the page gets no click handler.
            if (listener != null) {
                view.setOnClickListener(new ShowCaseClickListener(this));
            }
            return view;
        }
    }
}
