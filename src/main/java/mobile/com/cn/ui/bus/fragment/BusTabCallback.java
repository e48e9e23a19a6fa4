/*
 * Answers a confirm prompt. Confirming opens LoginActivity. Cancelling marks tab 0 as selected and
 * moves the pager to page 0.
 */
package mobile.com.cn.ui.bus.fragment;

import android.content.Intent;

import com.alnevex.nutil.base.callback.ConfirmListener;
import mobile.com.cn.ui.ui.activity.LoginActivity;

class BusTabCallback implements ConfirmListener {

    final BusFragmentListeners listeners;

    BusTabCallback(BusFragmentListeners listeners){
        this.listeners = listeners;
    }

    @Override
    public void onConfirm() {
        // 启动登录界面
        Intent intent = new Intent(listeners.fragment.activity, LoginActivity.class);
        listeners.fragment.startActivity(intent);
    }

    @Override
    public void onCancel() {
        // Both the selection and the pager are reset, so the highlighted tab and the shown page
        // stay in step.
        listeners.fragment.updateTabSelection(0);
        listeners.fragment.viewPager.setCurrentItem(0);
    }
}
