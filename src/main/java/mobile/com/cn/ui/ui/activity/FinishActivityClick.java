/*
 * Click task from ControlActivityListeners that finishes the control activity when its button is
 * pressed.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class FinishActivityClick extends BaseTask {
    final ControlActivityListeners holder;

    FinishActivityClick(ControlActivityListeners holder) {
        this.holder = holder;
    }

    @Override
    public void onThrottledClick(boolean throttled, View view) {
        this.holder.activity.finish();
    }
}
