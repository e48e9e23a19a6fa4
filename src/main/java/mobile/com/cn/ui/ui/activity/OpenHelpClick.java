/*
 * Opens the help page in WebActivity titled "帮助", started through AppExitManager.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.view.View;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.DeviceUtil;
import mobile.com.cn.ui.http.HttpConfig;
import com.alnevex.nutil.stack.AppExitManager;

class OpenHelpClick extends BaseTask {
    final ControlActivityListeners holder;

    OpenHelpClick(ControlActivityListeners holder) {
        this.holder = holder;
    }

    @Override
    public void onThrottledClick(boolean throttled, View view) {
        Intent intent = new Intent(this.holder.activity, WebActivity.class);
        intent.putExtra("web_name", "帮助");
        // The page depends on the app version: the help base URL is followed directly by the
        // version name and ".html", so version "1.2" ends the URL with "1.2.html".
        intent.putExtra("web_url", HttpConfig.getHelpUrl() + DeviceUtil.getAppVersionName(this.holder.activity) + ".html");
        AppExitManager.getInstance().startActivity(intent);
    }
}
