/*
 * Click task that opens AboutAppActivity. It builds the intent from the control activity and
 * starts it through AppExitManager rather than through the activity itself.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.view.View;

import mobile.com.cn.ui.BaseTask;
import com.alnevex.nutil.stack.AppExitManager;

class OpenAboutActivityClick extends BaseTask {
    final ControlActivityListeners holder;

    OpenAboutActivityClick(ControlActivityListeners holder) {
        this.holder = holder;
    }

    @Override
    public void onThrottledClick(boolean throttled, View view) {
        Intent intent = new Intent(this.holder.activity, AboutAppActivity.class);
        AppExitManager.getInstance().startActivity(intent);
    }
}
