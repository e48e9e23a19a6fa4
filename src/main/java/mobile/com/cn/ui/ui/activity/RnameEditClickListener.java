/*
 * Opens ChangeUserMsgActivity to edit rname, passing the current text under "uname", edit type 33
 * and the Gson JSON of the user model, then registers RnameEditResultCallback for request code 33.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.view.View;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.http.HttpConfig;

class RnameEditClickListener extends BaseTask {

    final UserClickListeners owner;

    RnameEditClickListener(UserClickListeners owner) {
        this.owner = owner;
    }

    @Override
    public void onThrottledClick(boolean fast, View v) {
        Intent i1 = new Intent(owner.activity, ChangeUserMsgActivity.class);
        i1.putExtra("uname", owner.activity.rnameText.getText().toString());
        i1.putExtra("type", 33);
        i1.putExtra("model", HttpConfig.gson.toJson(this.owner.activity.userModel));

        // Request code 33 equals the code the result callback is built with and checks.
        owner.activity.startActivityForResult(i1, 33);
        owner.activity.addResultListener(new RnameEditResultCallback(this, 33));
    }
}
