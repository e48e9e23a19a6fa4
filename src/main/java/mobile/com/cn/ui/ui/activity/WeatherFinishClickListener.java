/*
 * Finishes the owner's WeatherActivity on click; WeatherActivityClicks exposes it as finishClick.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class WeatherFinishClickListener extends BaseTask {

    final WeatherActivityClicks owner;

    WeatherFinishClickListener(WeatherActivityClicks owner) {
        this.owner = owner;
    }

    @Override
    public void onThrottledClick(boolean fast, View v) {
        owner.activity.finish();
    }
}
