/*
 * Handles clicks on a water route's collect button. It opens the activity's menu for the clicked
 * view and then takes one of three branches. If the route is already collected, it deletes the
 * collection by lineId; if the user is a guest, it shows a login prompt; otherwise it adds the
 * route as a collection. The outcome of each branch arrives through a callback held in the
 * activity's listeners object.
 */
package mobile.com.cn.ui.water.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.appdata.UserData;
import mobile.com.cn.ui.util.CollectUtil;
import mobile.com.cn.ui.util2.DialogManager;

class CollectClickListener extends BaseTask {

	final RouteListenerHolder routeHolder;
	
	CollectClickListener(RouteListenerHolder holder) {
		routeHolder = holder;
	}

	@Override
	public void onThrottledClick(boolean ignoreClickTime, View clickedView) {
		
		routeHolder.activity.showMenu(clickedView);
        // The collected flag is checked before guest login, so a route that is already collected
        // is sent for deletion even for a guest.
        if (routeHolder.activity.collected) {
        	CollectUtil.getInstance().deleteWaterCollection(routeHolder.activity, routeHolder.activity.lineId, "10005", 
                    routeHolder.activity.listeners.cancelCollectionCallback);
        } else if (UserData.getInstance(routeHolder.activity).isGuestLogin()) {
            // Two button labels for the prompt; loginCallback receives the user's choice.
            final String[] title = new String[]{"知道了", "现在登录"};
            new DialogManager().showMessageDialog("温馨提示",
                    "该功能需登录后使用", title, true, routeHolder.activity.listeners.loginCallback, routeHolder.activity);
        } else {
        	// The description joins the end stations with "--"; for example, startStation "A" and
        	// endStation "B" give "A--B".
        	CollectUtil.getInstance().addCollection(routeHolder.activity.lineId, 4, "10005", 
                    routeHolder.activity.lineName, 
                    routeHolder.activity.startStation + "--" + routeHolder.activity.endStation,
                    routeHolder.activity, routeHolder.activity.listeners.collectionCallback);
        }
	}

}
