package mobile.com.cn.ui.ui.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.thirdLogin.weibo.ThirdLoginProvider;

/**
 * A new ThirdLoginProvider replaces any earlier one on each click. It is stored in
 * thirdLoginProvider.
 */
class WeiboLoginClick extends BaseTask {
    final LoginActivity activity;

    WeiboLoginClick(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(boolean throttled, View view) {
        this.activity.postStringInt("微博登录", 0);
        this.activity.thirdLoginProvider = new ThirdLoginProvider(this.activity);
        this.activity.thirdLoginProvider.login(new WeiboLoginCallback(this));
    }
}
