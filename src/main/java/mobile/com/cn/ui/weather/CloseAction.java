/*
 * Click action that finishes the weather activity, which it reaches through the shared
 * WeatherLinkActions holder.
 */
package mobile.com.cn.ui.weather;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class CloseAction extends BaseTask {
    final WeatherLinkActions actions;

    CloseAction(WeatherLinkActions actions) {
        this.actions = actions;
    }

    @Override
    public void onThrottledClick(boolean show, View v) {
        this.actions.activity.finish();
    }
}
