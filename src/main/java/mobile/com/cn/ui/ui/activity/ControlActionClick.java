/*
 * Click task, built by ControlActivityListeners, that asks the control activity to check for a
 * newer app version through checkVersion.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class ControlActionClick extends BaseTask {
    final ControlActivityListeners holder;

    ControlActionClick(ControlActivityListeners holder) {
        this.holder = holder;
    }

    @Override
    public void onThrottledClick(boolean throttled, View view) {
        this.holder.activity.checkVersion();
    }
}
