/*
 * Second click task from ControlActivityListeners with an empty handler; clicks on its button do
 * nothing.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class NoOpClick2 extends BaseTask {
    final ControlActivityListeners holder;

    NoOpClick2(ControlActivityListeners holder) {
        this.holder = holder;
    }

    @Override
    public void onThrottledClick(boolean throttled, View view) {
    }
}
