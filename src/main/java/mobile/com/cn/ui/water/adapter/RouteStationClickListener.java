/*
 * Handles a tap on a route row's station area. It marks that row as selected in the adapter,
 * reports it to the adapter's handler, then redraws the list.
 */
package mobile.com.cn.ui.water.adapter;

import android.os.Message;
import android.view.View;

import mobile.com.cn.ui.water.model.WaterRouteModel;

class RouteStationClickListener implements View.OnClickListener {
    final WaterRouteAdapter adapter;
	private final WaterRouteModel station;
	private final int position;

	RouteStationClickListener(WaterRouteAdapter adapter,int position,WaterRouteModel station) {
		super();
        this.adapter = adapter;
		this.position = position;
		this.station = station;
	}

	public void onClick(View v) {
		// Set before refresh so the redraw highlights the tapped row. The message carries what 38,
		// the position in arg1 and the station in obj.
		adapter.selectedPosition = position;
		if(adapter.handler!=null)
		{
			Message msg = new Message();
			msg.what = 38;
			msg.arg1 = position;
			msg.obj = station;
			adapter.handler.sendMessage(msg);
		}
		adapter.refresh();
	}
}
