/*
 * Click task on the login screen that starts RegisterGetCodeActivity from the login activity
 * without finishing the login activity.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.view.View;

import mobile.com.cn.ui.BaseTask;

class OpenRegisterClick extends BaseTask {
    final LoginActivity activity;

    OpenRegisterClick(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(boolean throttled, View view) {
        Intent intent = new Intent(this.activity, RegisterGetCodeActivity.class);
        this.activity.startActivity(intent);
    }
}
