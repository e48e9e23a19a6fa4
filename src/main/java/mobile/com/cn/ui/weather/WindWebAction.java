/*
 * Click action that opens WebActivity on a second page under the same weather base URL.
 */
package mobile.com.cn.ui.weather;

import android.content.Intent;
import android.view.View;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.ui.activity.WebActivity;

class WindWebAction extends BaseTask {
    final WeatherLinkActions actions;

    WindWebAction(WeatherLinkActions actions) {
        this.actions = actions;
    }

    @Override
    public void onThrottledClick(boolean show, View v) {
        Intent intent = new Intent(this.actions.activity, WebActivity.class);
        // The base comes from the system property xxt.weather.url, or the fixed default host when
        // that property is unset; the page path is appended directly.
        intent.putExtra("web_url", System.getProperty("xxt.weather.url", "http://203.0.113.10") + "/gzweixin/wap/sk_wxyt.jsp");
        this.actions.activity.startActivity(intent);
    }
}
