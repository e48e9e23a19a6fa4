/*
 * On a throttled click, a collected station is deleted, a guest is asked to log in, and a
 * logged-in user adds the station as a collection.
 */
package mobile.com.cn.ui.bus.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.appdata.UserData;
import mobile.com.cn.ui.util.CollectUtil;
import mobile.com.cn.ui.util2.DialogManager;

/**
 * Toggles whether the current station is collected; collected holds the collected state here.
 */
class CollectClickListener3 extends BaseTask {
	
	final BusStationMsgListeners owner;
	
	CollectClickListener3(BusStationMsgListeners owner) {
		this.owner = owner;
	}
	
	@Override
	public void onThrottledClick(boolean hasDoubleClick, View view) {
		if (owner.activity.collected) {// 站点已收藏
			// The result comes back through cancelCallback on the shared listeners; the collected
			// flag is not changed in this method.
			CollectUtil.getInstance().deleteBusCollection(owner.activity, owner.activity.stationId, "10002",
					owner.activity.listeners.cancelCallback);
		} else {// 未收藏
			if (UserData.getInstance(owner.activity).isGuestLogin()) {
				// The dialog only offers the two buttons; loginCallback handles whichever one is
				// chosen.
				new DialogManager().showMessageDialog("温馨提示", "该功能需登录后使用", new String[]{"知道了", "现在登录"}, true,
						owner.activity.listeners.loginCallback, owner.activity);
			} else {
				// The pass-trip text is read at click time and saved with the station id, type 2,
				// code 10002 and the station message.
				CollectUtil.getInstance().addCollection(owner.activity.stationId, 2, "10002", owner.activity.stationMsg,
						owner.activity.passTripText.getText().toString(), owner.activity, owner.activity.listeners.addCallback);
			}
		}
	}
}
