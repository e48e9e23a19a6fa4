/*
 * Handler for the bus plan screen that applies predicted wait times sent by BusTimeInPlanHandler.
 * Message 31 carries the data and message 41 signals failure. Both paths stop the refresh button's
 * animation.
 */
package mobile.com.cn.ui.bus.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import mobile.com.cn.ui.bus.http.rawmodel.BusTimeInPlan;

class BusPlanHandler extends Handler {
	final BusPlanActivity activity;

	BusPlanHandler(final BusPlanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 31:
			BusTimeInPlan diInPlan = (BusTimeInPlan) msg.obj;
			// A 31 message with no payload still stops the animation but leaves the adapter's
			// current times alone.
			if (diInPlan != null) {
				activity.stepAdapter.setWaitTimes(diInPlan, true);
			}
			activity.rightButton.clearAnimation();
			break;
		case 41:
			activity.rightButton.clearAnimation();
			activity.stepAdapter.setWaitTimes(null, false);
			// Only the failure path tells the user. Unknown codes fall through to default and are
			// ignored.
			Toast.makeText(activity, "获取预测时间失败", Toast.LENGTH_SHORT).show();
			break;

		default:
			break;
		}
	}
}
