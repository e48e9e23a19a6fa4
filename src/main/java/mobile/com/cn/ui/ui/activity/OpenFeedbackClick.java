/*
 * Opens WebActivity titled "意见反馈" (feedback). The "web_name" and "web_url" extras carry the title
 * and a URL of HttpConfig's web base plus the feedback path. It is started through AppExitManager.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.view.View;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.http.HttpConfig;
import com.alnevex.nutil.stack.AppExitManager;

class OpenFeedbackClick extends BaseTask {
    final ControlActivityListeners holder;

    OpenFeedbackClick(ControlActivityListeners holder) {
        this.holder = holder;
    }

    @Override
    public void onThrottledClick(boolean throttled, View view) {
        Intent intent = new Intent(this.holder.activity, WebActivity.class);
        intent.putExtra("web_name", "意见反馈");
        intent.putExtra("web_url", HttpConfig.getWebUrl() + "/xxt_app/user/feedback");
        AppExitManager.getInstance().startActivity(intent);
    }
}
