/*
 * Shows the network-failure toast that UserUpdateHandler posts on a request error; it uses the
 * owner's UserActivity rather than the activity passed to perform.
 */
package mobile.com.cn.ui.ui.activity;

import android.widget.Toast;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;

class NetworkErrorTask extends ActivityTask {

    NetworkErrorTask(UserUpdateHandler owner) {
        this.owner = owner;
    }

    final UserUpdateHandler owner;

    @Override
    public void perform(BaseActivity activity) {
        Toast.makeText(owner.activity, "修改失败,请检查网络", Toast.LENGTH_SHORT).show();
    }
}
