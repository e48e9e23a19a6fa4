/*
 * Closes EndPositionActivity on click without setting a result, reaching it through the
 * EndPositionListeners holder.
 */
package mobile.com.cn.ui.bus.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class FinishListener extends BaseTask {
    final EndPositionListeners holder;
    FinishListener(EndPositionListeners holder) {
        this.holder = holder;
    }

    @Override
    public void onThrottledClick(boolean enabled, View v) {
        holder.activity.finish();
    }
}
