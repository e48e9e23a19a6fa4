/*
 * Click task that opens UserActivity with an intent built from the control activity, started
 * through AppExitManager rather than the activity itself.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.view.View;

import mobile.com.cn.ui.BaseTask;
import com.alnevex.nutil.stack.AppExitManager;

class OpenUserActivityClick extends BaseTask {
    final ControlActivityListeners holder;

    OpenUserActivityClick(ControlActivityListeners holder) {
        this.holder = holder;
    }

    @Override
    public void onThrottledClick(boolean throttled, View view) {
        Intent intent = new Intent(this.holder.activity, UserActivity.class);
        AppExitManager.getInstance().startActivity(intent);
    }
}
