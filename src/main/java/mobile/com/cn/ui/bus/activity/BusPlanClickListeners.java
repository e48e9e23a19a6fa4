/*
 * Groups the three throttled click handlers of a BusPlanActivity. Each handler is built once in
 * the constructor and gets this holder, through which it reaches the activity.
 */
package mobile.com.cn.ui.bus.activity;

import mobile.com.cn.ui.BaseTask;

class BusPlanClickListeners {
    final BusPlanActivity activity;

    BaseTask closeListener;
    BaseTask mapListener;
    BaseTask refreshListener;

    BusPlanClickListeners(BusPlanActivity activity) {
        this.activity = activity;
        refreshListener = new RefreshClickListener2(this);
        closeListener = new CloseClickListener3(this);
        mapListener = new TranslateMapClickListener(this);
    }
}
