/*
 * Caches the seven views of a station route row: the route name and pass texts, the not-started,
 * here and coming indicators, and the station and time texts.
 */
package mobile.com.cn.ui.bus.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

public class BusStationViewHolder {
    public TextView carNumView;
    public LinearLayout commingLayout;
    final BusStationRoadAdapter adapter;
    public TextView hereView;
    public TextView notStartView;
    public TextView passView;
    public TextView stationView;
    public TextView timeView;

    public BusStationViewHolder(BusStationRoadAdapter busstationroadadapter) {
        adapter = busstationroadadapter;
    }
}
