/*
 * Opens ChangeUserMsgActivity to edit uname with the current text, edit type 11 and the user model
 * as Gson JSON, and registers UnameEditResultCallback under request code 11.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.view.View;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.http.HttpConfig;

class UnameEditClickListener extends BaseTask {

    final UserClickListeners owner;

    UnameEditClickListener(UserClickListeners owner) {
        this.owner = owner;
    }

    @Override
    public void onThrottledClick(boolean fast, View v) {
        Intent i = new Intent(owner.activity, ChangeUserMsgActivity.class);
        i.putExtra("uname", owner.activity.unameText.getText().toString());
        i.putExtra("type", 11);
        i.putExtra("model", HttpConfig.gson.toJson(this.owner.activity.userModel));

        owner.activity.startActivityForResult(i, 11);

        // 11 is also the code UnameEditResultCallback later checks for.
        owner.activity.addResultListener(new UnameEditResultCallback(this, 11));
    }
}
