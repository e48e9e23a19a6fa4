/*
 * Shows the plain update-failure toast on the owner's UserActivity; UserUpdateHandler posts it
 * from onFail, while NetworkErrorTask covers onError.
 */
package mobile.com.cn.ui.ui.activity;

import android.widget.Toast;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;

class PicUpdateFailTask extends ActivityTask {

    final UserUpdateHandler owner;

    PicUpdateFailTask(UserUpdateHandler owner) {
        this.owner = owner;
    }

    @Override
    public void perform(BaseActivity activity) {
        Toast.makeText(owner.activity, "修改失败", Toast.LENGTH_SHORT).show();
    }
}
