/*
 * Handles clicks on a route row's passing-bus layout. It posts what 39 with model.run_bus.bbl when
 * a handler and run_bus both exist. RunBusClickListener uses the same what code but sends
 * run_bus.bl.
 */
package mobile.com.cn.ui.bus.adapter;

import android.os.Message;
import android.view.View;

import mobile.com.cn.ui.bus.model.BusRouteModel;

class PassRunBusClickListener implements View.OnClickListener{
	private final BusRouteModel model;
	final BusRouteAdapter adapter ;
	PassRunBusClickListener(BusRouteAdapter adapter,BusRouteModel model){
		this.adapter=adapter;
		this.model=model;
	}

	@Override
	public void onClick(View v) {
		if(adapter.handler!=null&&model.run_bus!=null){
			Message msg = new Message();
			msg.what = 39;
			msg.obj = model.run_bus.bbl;
			adapter.handler.sendMessage(msg);
		}
	}

}
