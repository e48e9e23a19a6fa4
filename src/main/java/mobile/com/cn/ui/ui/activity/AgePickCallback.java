/*
 * Receives the age chosen in the wheel dialog, stores it in the user model and sends an updateUser
 * request through the activity's update handler.
 */
package mobile.com.cn.ui.ui.activity;

import mobile.com.cn.ui.ResultCallback;
import mobile.com.cn.ui.http.controller.UserController;

class AgePickCallback implements ResultCallback<Integer> {

    final AgePickClickListener owner;

    AgePickCallback(AgePickClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSuccess(Integer age) {
        owner.owner.activity.userModel.age = age;
        // Change type 34 makes PicUpdateSuccessTask copy pendingAge into the age field once the
        // update succeeds.
        owner.owner.activity.changeType = 34;
        UserController.getInstance().doHttpTask("updateUser", owner.owner.activity.userModel, owner.owner.activity, owner.owner.activity.updateHandler);
        owner.owner.activity.pendingAge = age + "";
    }
}
