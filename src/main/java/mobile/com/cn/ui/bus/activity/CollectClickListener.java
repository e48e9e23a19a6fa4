/*
 * Toggles whether the current bus line is saved as a collection when the user clicks it. If the
 * activity is already marked collected, the line is deleted. Otherwise a guest gets a login
 * prompt, and a logged-in user has the line added. Results go to the shared check callbacks, which
 * post codes to the activity's uiHandler.
 */
package mobile.com.cn.ui.bus.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.appdata.UserData;
import mobile.com.cn.ui.util.CollectUtil;
import mobile.com.cn.ui.util2.DialogManager;

class CollectClickListener extends BaseTask {
	final BusRouteListeners listeners;

	CollectClickListener(BusRouteListeners listeners) {
		this.listeners = listeners;
	}

	@Override
	public void onThrottledClick(boolean isRepeat, View view) {
		listeners.activity.showMenu(view);
		if (listeners.activity.collected) {
			// The delete result goes to checkSuccessCallback, which posts message 35 on success.
			CollectUtil.getInstance().deleteBusCollection(listeners.activity, listeners.activity.lineId, "10002",
					listeners.checkSuccessCallback);
		} else {
			// Guests are stopped before the add; the dialog's confirm action is
			// loginRedirectListener.
			if (UserData.getInstance(listeners.activity).isGuestLogin()) {
				new DialogManager().showMessageDialog("温馨提示", "该功能需登录后使用", new String[] { "知道了", "现在登录" }, true,
						listeners.loginRedirectListener, listeners.activity);
			} else {
				// Adds with type 1, the same "10002" code used by delete, and a subtitle joined
				// from origin and terminal stations, e.g. "A--B"; success posts message 34 through
				// checkFailCallback.
				CollectUtil.getInstance().addCollection(listeners.activity.lineId, 1, "10002",
						listeners.activity.lineName,
						listeners.activity.originStation + "--" + listeners.activity.terminalStation,
						listeners.activity, listeners.checkFailCallback);
			}
		}
	}
}
