/*
 * Handles a tap on a route row's station name by sending that row's WaterRouteModel to the
 * adapter's handler, with what 37 and the model in obj. Unlike the station tap, it changes no
 * selection and does not redraw.
 */
package mobile.com.cn.ui.water.adapter;

import android.os.Message;
import android.view.View;

import mobile.com.cn.ui.water.model.WaterRouteModel;

class RouteWaterClickListener implements View.OnClickListener {
    final WaterRouteAdapter adapter;
	private final WaterRouteModel route;
	
	RouteWaterClickListener(WaterRouteAdapter adapter,WaterRouteModel route) {
		super();
        this.adapter = adapter;
		this.route = route;
	}

	public void onClick(View v) {

		if(adapter.handler!=null)
		{
			Message msg = new Message();
			msg.what = 37;
			msg.obj = route;
			adapter.handler.sendMessage(msg);
		}
	}
}
