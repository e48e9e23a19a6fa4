/*
 * On a throttled click, asks the route map activity to locate and mark on its aMap at zoom level
 * 15.
 */
package mobile.com.cn.ui.bus.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class ZoomToRouteClickListener extends BaseTask {

    final BusRouteListeners2 routeListeners;

    ZoomToRouteClickListener(BusRouteListeners2 listeners) {
        this.routeListeners = listeners;
    }

    @Override
    public void onThrottledClick(boolean fast, View view) {
        this.routeListeners.mapActivity.locateAndMark(this.routeListeners.mapActivity.aMap, 15.0F);
    }

}
