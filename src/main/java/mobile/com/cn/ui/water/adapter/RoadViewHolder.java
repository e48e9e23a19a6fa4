/*
 * Caches the title, trip and delete-icon views of one WaterRoadAdapter row, stored as that row's
 * tag.
 */
package mobile.com.cn.ui.water.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class RoadViewHolder {
final WaterRoadAdapter adapter;
public TextView carNumText;
public TextView carTripText;
public ImageView deleteIcon;
public RoadViewHolder(WaterRoadAdapter adapter) {
	super();
	this.adapter = adapter;
}
}
