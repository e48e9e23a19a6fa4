/*
 * Click task that finishes the forgot-password code screen, closing it and returning to the screen
 * beneath.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class CloseActivityClick extends BaseTask {
    final ForgetPwdGetCodeActivity activity;

    CloseActivityClick(ForgetPwdGetCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(boolean throttled, View view) {
        this.activity.finish();
    }
}
