/*
 * Handler that turns posted messages into screen updates on a BusRouteMapActivity. Code 42 carries
 * a list that becomes bus markers, ends loading and stops the right icon's animation. Code 44
 * carries a wait-time model that is bound to the route adapter for the activity's current
 * stationId.
 */
package mobile.com.cn.ui.bus.activity;

import android.os.Handler;
import android.os.Message;

import java.util.List;

import com.alnevex.nutil.Logger;

import mobile.com.cn.ui.bus.http.rawmodel.BusWaitTimeModel;

class BusInfoHandler extends Handler {
	final BusRouteMapActivity activity;

	BusInfoHandler(BusRouteMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		int what = msg.what;
		switch (what) {
		case 42: {
			List runbuss = (List) msg.obj;
			activity.addBusMarkers(runbuss);
			activity.dismissLoading();
			activity.rightIcon.clearAnimation();
			break;
		}
		case 44: {
			BusWaitTimeModel time = (BusWaitTimeModel) msg.obj;
			activity.routeAdapter.bindData(activity.stationId, time);
			break;
		}
		default:
			// Any other code is only logged, so a new message code needs its own case here before
			// it has any effect.
			Logger.error("WTF", "busInfoHandler发送错误：" + what);
			break;
		}
	}
}
