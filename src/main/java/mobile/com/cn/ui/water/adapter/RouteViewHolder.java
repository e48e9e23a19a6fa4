/*
 * Caches the views of one WaterRouteAdapter row for any of its three layouts; fields that a layout
 * lacks stay null.
 */
package mobile.com.cn.ui.water.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class RouteViewHolder {
	public TextView nameText;
	public ImageView subwayIcon;	
	public TextView stationText;
	public ImageView waterIcon1;
	public TextView waterCount1;
	public ImageView waterIcon2;
	public TextView waterCount2;
	public ImageView personalIcon;
	public View routeLine;//路段
	public View stationLine;//站点
	/**
	 * The layout Type this holder was inflated for; the adapter compares it with the next item's
	 * Type to decide whether a recycled row can be reused.
	 */
	public int type;
	final WaterRouteAdapter adapter;
	RouteViewHolder(WaterRouteAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}
