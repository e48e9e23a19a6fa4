/*
 * Click task that opens SettingActivity. Unlike the other screen-opening control buttons, it
 * starts the activity directly from ControlActivity instead of through AppExitManager.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.view.View;

import mobile.com.cn.ui.BaseTask;

class OpenSettingsClick extends BaseTask {
    final ControlActivityListeners holder;

    OpenSettingsClick(ControlActivityListeners holder) {
        this.holder = holder;
    }

    @Override
    public void onThrottledClick(boolean throttled, View view) {
        Intent intent = new Intent(this.holder.activity, SettingActivity.class);
        this.holder.activity.startActivity(intent);
    }
}
