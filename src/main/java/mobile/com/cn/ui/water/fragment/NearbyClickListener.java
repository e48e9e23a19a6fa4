/*
 * Restarts the nearby-station search when the empty nearby view is tapped. It shows the loading
 * indicator, then starts a fresh LocationHelper run whose fix goes to NearbyLocationCallback.
 */
package mobile.com.cn.ui.water.fragment;

import android.view.View;

import com.alnevex.nutil.dialog.Analytics;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.map.LocationHelper;

class NearbyClickListener extends BaseTask {
	final WaterListeners listeners;

	NearbyClickListener(WaterListeners listeners) {
		this.listeners = listeners;
	}

	@Override
	public void onThrottledClick(boolean v, View view) {
		Analytics.getInstance().showLoading("", listeners.fragment.activity, null);
		LocationHelper.newInstance(listeners.fragment.activity).start(
				new NearbyLocationCallback(this));
	}
}
