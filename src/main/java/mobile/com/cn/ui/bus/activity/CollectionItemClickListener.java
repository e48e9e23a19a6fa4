/*
 * Opens a detail screen for a tapped collection entry, using the model that the list's adapter
 * holds at the clicked position.
 */
package mobile.com.cn.ui.bus.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import mobile.com.cn.ui.bus.model.BusCollectionModel;

class CollectionItemClickListener implements AdapterView.OnItemClickListener {

	final CollectionHolder holder;

	CollectionItemClickListener(final CollectionHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View item, int arg2, long arg3) {
		// The adapter must hold BusCollectionModel items, or this cast throws ClassCastException.
		BusCollectionModel model = (BusCollectionModel)((Adapter)arg0.getAdapter()).getItem(arg2);
		// Type 1 opens BusRouteActivity with the title as line name, the resid as line id and the
		// direction "0". Any other type opens BusStationMsgActivity with the title and resid as
		// station message and station id.
		if(model.type==1){
			Intent intent = new Intent(holder.host,
					BusRouteActivity.class);
			intent.putExtra("line_name", model.title);
			intent.putExtra("line_id", model.resid);
			intent.putExtra("line_direction", "0");
			
			holder.host.startActivity(intent);
		}else{
			Intent intent = new Intent(holder.host,
					BusStationMsgActivity.class);
			intent.putExtra("station_msg", model.title);
			intent.putExtra("station_id", model.resid);
			
			holder.host.startActivity(intent);
		}
	}}
