package mobile.com.cn.ui.ui.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.thirdLogin.weibo.ThirdLoginProvider;

/**
 * A new ThirdLoginProvider replaces any earlier one on each click. It is stored in
 * weixinLoginHandler.
 */
class WeiboLoginClick extends BaseTask {
    final LoginActivity activity;

    WeiboLoginClick(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(boolean throttled, View view) {
        this.activity.showToast("微博登录", 0);
        this.activity.weixinLoginHandler = new ThirdLoginProvider(this.activity);
        this.activity.weixinLoginHandler.login(new WeiboLoginCallback(this));
    }
}
