/*
 * Caches the views of one StationRoadAdapter row, including the not-started, here and coming
 * views, of which the adapter shows one per item.
 */
package mobile.com.cn.ui.water.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

public class StationViewHolder {
final StationRoadAdapter adapter;
public TextView carNumText;
public TextView passText;
public TextView stationText;
public LinearLayout commingLayout;
public TextView hereText;
public TextView notStartText;
public TextView timeText;
public StationViewHolder(StationRoadAdapter adapter) {
	super();
	this.adapter = adapter;
}
}
