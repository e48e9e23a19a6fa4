/*
 * On a throttled click, re-runs searchLine with the activity's gaodeLineId, then defers to
 * AppRefreshClickListener's own click handling.
 */
package mobile.com.cn.ui.bus.activity;

import android.view.View;

import mobile.com.cn.ui.ui.activity.AppActivity;
import mobile.com.cn.ui.ui.activity.AppRefreshClickListener;

class CollectClickListener2 extends AppRefreshClickListener {

    final BusRouteListeners2 routeListeners;

    CollectClickListener2(BusRouteListeners2 listeners, AppActivity activity) {
        super(activity);
        this.routeListeners = listeners;
    }

    @Override
    public void onThrottledClick(boolean fast, View view) {
        this.routeListeners.mapActivity.searchLine(this.routeListeners.mapActivity.gaodeLineId);
        super.onThrottledClick(fast, view);
    }

}
