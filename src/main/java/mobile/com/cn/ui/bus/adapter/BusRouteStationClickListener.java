/*
 * Handles clicks on a route row's station marker. It first makes that row the adapter's selection.
 * If a handler exists, it posts what 38 with the position in arg1 and the model in obj. It then
 * refreshes the adapter so the new highlight is drawn, even when no handler is set.
 */
package mobile.com.cn.ui.bus.adapter;

import android.os.Message;
import android.view.View;

import mobile.com.cn.ui.bus.model.BusRouteModel;

class BusRouteStationClickListener implements View.OnClickListener{
	private final BusRouteModel model;
	private final int position;
	final BusRouteAdapter adapter ;
	BusRouteStationClickListener(BusRouteAdapter adapter,int position,BusRouteModel model){
		this.adapter=adapter;
		this.position=position;
		this.model=model;
	}

	@Override
	public void onClick(View v) {
		adapter.setSelectedIndex(position);
		if(adapter.handler != null){
			Message msg = new Message();
			msg.what = 38;
			msg.arg1 = position ;
			msg.obj = model;
			adapter.handler.sendMessage(msg);
		}
		
		adapter.refresh();
	}

}
