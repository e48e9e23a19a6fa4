package mobile.com.cn.ui.weather;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the row views so the adapter can rebind without looking them up again; the adapter
 * reference is kept for listeners built from this holder.
 */
class ViewHolder {
    LinearLayout detailPanel;
    LinearLayout futurePanel;
    ImageView iconView;
    TextView textView1;
    TextView textView2;
    TextView textView3;
    TextView textView4;
    TextView textView5;
    TextView textView6;
    TextView textView7;
    final FutureDayAdapter adapter;

    ViewHolder(FutureDayAdapter adapter) {
        this.adapter = adapter;
    }
}
