/*
 * Handles clicks on an end-station row's confirm button by passing the captured model to the
 * adapter's listener.
 */
package mobile.com.cn.ui.bus.adapter;

import android.view.View;

import mobile.com.cn.ui.bus.model.BusEndStationModel;

class EndStationClickListener implements View.OnClickListener{
	private final BusEndStationModel model;
	final EndStationAdapter adapter;
	
	EndStationClickListener(EndStationAdapter adapter,BusEndStationModel model){
			this.adapter = adapter;
			this.model = model;
		}
	@Override
	public void onClick(View v) {
		adapter.listener.onConfirm(model);
		
	}

}
