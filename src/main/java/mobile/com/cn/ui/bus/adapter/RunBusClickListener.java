/*
 * Handles clicks on a route row's running-bus layout. It posts what 39 with model.run_bus.bl when
 * a handler and run_bus both exist, and does nothing otherwise.
 */
package mobile.com.cn.ui.bus.adapter;

import android.os.Message;
import android.view.View;

import mobile.com.cn.ui.bus.model.BusRouteModel;

class RunBusClickListener implements View.OnClickListener{
	private final BusRouteModel model;
	final BusRouteAdapter adapter ;
	RunBusClickListener(BusRouteAdapter adapter,BusRouteModel model){
		this.adapter=adapter;
		this.model=model;
	}

	@Override
	public void onClick(View v) {
		if(adapter.handler!=null&&model.run_bus!=null){
			Message msg = new Message();
			msg.what = 39;
			msg.obj = model.run_bus.bl;
			adapter.handler.sendMessage(msg);
		}
	}

}
