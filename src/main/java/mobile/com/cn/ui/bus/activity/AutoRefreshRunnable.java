/*
 * Drives a polling loop: each run posts message 40 to the activity's UI handler, then schedules
 * the activity's refresh runnable to run again 250 ms later.
 */
package mobile.com.cn.ui.bus.activity;

class AutoRefreshRunnable implements Runnable {
    final BusRouteActivity activity;

    AutoRefreshRunnable(BusRouteActivity busrouteactivity) {
        activity = busrouteactivity;
    }

    @Override
    public void run() {
        activity.uiHandler.sendEmptyMessage(40);
        activity.uiHandler.postDelayed(activity.refreshRunnable, 250L);
    }
}
