/*
 * On a throttled click, opens BusTranslateActivity from BusFragment. No extras are passed, so that
 * screen receives nothing from this fragment.
 */
package mobile.com.cn.ui.bus.fragment;

import android.content.Intent;
import android.view.View;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.bus.activity.BusTranslateActivity;

class BusTranslateClickListener extends BaseTask {

    final BusFragmentListeners listeners;

    BusTranslateClickListener(BusFragmentListeners listeners) {
        super();
        this.listeners = listeners;
    }

    @Override
    public void onThrottledClick(boolean fastDoubleClick, View v) {

        // 显示换乘页面
        Intent intent = new Intent(listeners.fragment.activity, BusTranslateActivity.class);
        listeners.fragment.startActivity(intent);
    }
}
