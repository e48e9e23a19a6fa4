/*
 * Back-press callback for OldBaseActivity: when the base library calls onBackPress, it asks the
 * owning activity to leave the page through exitPage.
 */
package mobile.com.cn.ui.traffic;

import com.alnevex.nutil.base.callback.BackPressListener;

/**
 * 返回时退出当前页面
 */
class BaseBackHandler extends BackPressListener {
    final OldBaseActivity activity;

    BaseBackHandler(OldBaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onBackPress() {
        activity.exitPage();
    }
}
