/*
 * Caches one map row's three text views so recycled rows skip the lookups. The adapter reference
 * is only stored.
 */
package mobile.com.cn.ui.bus.adapter;

import android.widget.TextView;

class BusMapViewHolder {
    public TextView longView;
    final BusMapAdapter adapter;
    public TextView routeView;
    public TextView stationNameView;

    BusMapViewHolder(BusMapAdapter busmapadapter) {
        adapter = busmapadapter;
    }
}
