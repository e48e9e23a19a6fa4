/*
 * Click task for QQ login. It shows a short toast and creates a fresh QqLoginHelper stored on the
 * activity, replacing any earlier one. It then starts login with a QqLoginCallback.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;
import android.widget.Toast;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.thirdLogin.qq.QqLoginHelper;

class QqLoginClick extends BaseTask {
    final LoginActivity activity;

    QqLoginClick(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(boolean throttled, View view) {
        Toast.makeText(this.activity.getApplicationContext(), "QQ登录", Toast.LENGTH_SHORT).show();
        this.activity.qqLoginHelper = new QqLoginHelper(this.activity);
        this.activity.qqLoginHelper.login(new QqLoginCallback(this));
    }
}
