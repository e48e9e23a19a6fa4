/*
 * Holds a search row's two text views and is stored as the row's tag for reuse.
 */
package mobile.com.cn.ui.bus.adapter;

import android.widget.TextView;

public class BusSearchViewHolder {
    public TextView carNumView;
    public TextView carTripView;
    final BusSearchAdapter adapter;

    public BusSearchViewHolder(BusSearchAdapter bussearchadapter) {
        adapter = bussearchadapter;
    }
}
