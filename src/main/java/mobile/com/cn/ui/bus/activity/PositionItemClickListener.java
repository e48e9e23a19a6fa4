/*
 * Returns a tapped search result to the caller. It reads the PositionModel at the clicked
 * position, puts its name and AMap coordinates in an intent, and finishes with result code 13.
 */
package mobile.com.cn.ui.bus.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import mobile.com.cn.ui.bus.model.PositionModel;

class PositionItemClickListener implements AdapterView.OnItemClickListener {
	final GetPositionListeners host;

	PositionItemClickListener(final GetPositionListeners host) {
		this.host = host;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View arg1, int position,
			long arg3) {
		PositionModel model = (PositionModel)((Adapter)parent.getAdapter()).getItem(position);
		Intent intent=new Intent();
		intent.putExtra("name", model.name);
		intent.putExtra("position_lat",model.aMapLat);
		intent.putExtra("position_lon",model.aMapLon);
		
		// Code 13 marks a pick from the list. PositionLocateCallback returns 14 for a
		// current-location pick, so callers can tell the two apart.
		host.activity.setResult(13,intent);
		host.activity.finish();
	}

}
