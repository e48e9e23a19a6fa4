package mobile.com.cn.ui.bus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one station row's views; type records the node type the row was inflated for.
 */
class BusRouteViewHolder {
	/**
	 * Set when the row is inflated; the view fields match that type's layout.
	 */
	int type;
	public TextView stationName;
	public TextView stationImage;
	public TextView busCount;
	public TextView passBusCount;
	public ImageView subwayIcon;
	public ImageView busIcon;
	public ImageView passBusIcon;
	public ImageView personalIcon;
	public ImageView brtIcon;
	public View routeLine;
	public View runBusLayout;
	public View passRunBusLayout;
	public View space;
	/**
	 * The owning adapter, fixed at construction.
	 */
	final BusRouteAdapter adapter;

	BusRouteViewHolder(BusRouteAdapter adapter){
		this.adapter = adapter;
	}

}
