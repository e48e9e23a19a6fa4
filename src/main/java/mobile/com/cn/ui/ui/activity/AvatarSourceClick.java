/*
 * Shows an action sheet listing the activity's avatarOptions and passes the choice to an
 * AvatarSourceDialogListener, which opens the camera for item 0 and the gallery otherwise.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;

import java.util.Arrays;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.util2.DialogManager;

class AvatarSourceClick extends BaseTask {

    final UserClickListeners owner;

    AvatarSourceClick(UserClickListeners owner) {
        this.owner = owner;
    }

    @Override
    public void onThrottledClick(boolean fast, View v) {
        DialogManager.getInstance().showActionSheet(owner.activity, "选择获取图片方式", Arrays.asList(this.owner.activity.avatarOptions), new AvatarSourceDialogListener(this));
    }
}
