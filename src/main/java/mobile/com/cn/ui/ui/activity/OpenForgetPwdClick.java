/*
 * Click task on the login screen that starts ForgetPwdGetCodeActivity from the login activity
 * without finishing the login activity.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.view.View;

import mobile.com.cn.ui.BaseTask;

class OpenForgetPwdClick extends BaseTask {
    final LoginActivity activity;

    OpenForgetPwdClick(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(boolean throttled, View view) {
        Intent intent = new Intent(this.activity, ForgetPwdGetCodeActivity.class);
        this.activity.startActivity(intent);
    }
}
