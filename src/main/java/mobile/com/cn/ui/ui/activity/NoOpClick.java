/*
 * Click task from ControlActivityListeners whose handler is empty, so clicks on its button have no
 * effect.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class NoOpClick extends BaseTask {
    final ControlActivityListeners holder;

    NoOpClick(ControlActivityListeners holder) {
        this.holder = holder;
    }

    @Override
    public void onThrottledClick(boolean throttled, View view) {
    }
}
