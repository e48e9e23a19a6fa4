/*
 * Opens the station detail screen for a tapped row of the nearby list. The WaterModel is read from
 * the fragment's nearbyAdapter at the tapped position.
 */
package mobile.com.cn.ui.water.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnevex.nutil.Logger;

import mobile.com.cn.ui.water.activity.WaterStationMsgActivity;
import mobile.com.cn.ui.water.model.WaterModel;

class StationItemClickListener implements AdapterView.OnItemClickListener {
	final WaterListeners listeners;

	StationItemClickListener(WaterListeners listeners) {
		this.listeners = listeners;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		WaterModel model = (WaterModel) listeners.fragment.nearbyAdapter.getItem(position);
		Logger.debug(position + "");
		Intent intent = new Intent(listeners.fragment.activity,
				WaterStationMsgActivity.class);
		// The model's n, i and c fields are passed unchanged as the station_msg, station_id and
		// station_link extras.
		intent.putExtra("station_msg", model.n);
		intent.putExtra("station_id", model.i);
		intent.putExtra("station_link", model.c);
		listeners.fragment.startActivity(intent);
	}
}
