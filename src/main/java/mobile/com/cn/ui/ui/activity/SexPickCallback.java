/*
 * Applies the sex chosen in the dialog: it updates the model's sex code, sets change type 35,
 * sends updateUser, and keeps the chosen label as pendingSex for PicUpdateSuccessTask to show on
 * success.
 */
package mobile.com.cn.ui.ui.activity;

import mobile.com.cn.ui.ResultCallback;
import mobile.com.cn.ui.http.controller.UserController;

class SexPickCallback implements ResultCallback<String> {

    final SexPickClickListener owner;

    SexPickCallback(SexPickClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSuccess(String sex) {
        owner.owner.activity.userModel.sex = sex == "男" ? 1 : 0;
        owner.owner.activity.changeType = 35;
        UserController.getInstance().doHttpTask("updateUser", owner.owner.activity.userModel, owner.owner.activity, owner.owner.activity.updateHandler);
        owner.owner.activity.pendingSex = sex;
    }
}
