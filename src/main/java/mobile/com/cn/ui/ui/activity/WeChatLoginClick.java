/*
 * Click task for WeChat login. It shows a short toast, then starts the flow on the
 * WeixinLoginClient instance got for the login activity; no callback is passed from here.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;
import android.widget.Toast;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.thirdLogin.weixin.WeixinLoginClient;

class WeChatLoginClick extends BaseTask {
    final LoginActivity activity;

    WeChatLoginClick(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(boolean throttled, View view) {
        Toast.makeText(this.activity.getApplicationContext(), "微信登录", Toast.LENGTH_SHORT).show();
        WeixinLoginClient.getInstance(this.activity).start();
    }
}
