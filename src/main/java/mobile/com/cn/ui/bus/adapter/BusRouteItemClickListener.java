/*
 * Handles clicks on a route row's station name: when the owning adapter has a handler, it posts a
 * message with what 37 and the clicked BusRouteModel as obj.
 */
package mobile.com.cn.ui.bus.adapter;

import android.os.Message;
import android.view.View;

import mobile.com.cn.ui.bus.model.BusRouteModel;

class BusRouteItemClickListener implements View.OnClickListener{
	private final BusRouteModel model;
	final BusRouteAdapter adapter ;
	BusRouteItemClickListener(BusRouteAdapter adapter,BusRouteModel model){
		this.adapter=adapter;
		this.model=model;
	}
	
	@Override
	public void onClick(View v) {
		if(adapter.handler != null){
			Message msg = new Message();
			msg.what = 37;
			msg.obj = model;
			adapter.handler.sendMessage(msg);
		}
	}

}
