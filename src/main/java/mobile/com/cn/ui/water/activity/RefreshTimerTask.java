/*
 * Sends message 40 to the route activity's mainHandler on each timer tick.
 */
package mobile.com.cn.ui.water.activity;

import java.util.TimerTask;

class RefreshTimerTask extends TimerTask {
    final WaterRouteActivity activity;

    RefreshTimerTask(WaterRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // run executes on the Timer thread. Sending a message moves the countdown work onto the
        // handler's looper thread.
        this.activity.mainHandler.sendEmptyMessage(40);
    }
}
