/*
 * Opens ChangeUserMsgActivity to edit the email, passing the current text, edit type 22 and the
 * user model as Gson JSON, and registers EmailEditResultCallback for request code 22.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.view.View;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.http.HttpConfig;

class EmailEditClickListener extends BaseTask {

    final UserClickListeners owner;

    EmailEditClickListener(UserClickListeners owner) {
        this.owner = owner;
    }

    @Override
    public void onThrottledClick(boolean fast, View v) {


        Intent i1 = new Intent(this.owner.activity, ChangeUserMsgActivity.class);
        // The email text travels under the "uname" key, the same key the uname and rname launchers
        // use for their fields.
        i1.putExtra("uname", this.owner.activity.emailText.getText().toString());
        i1.putExtra("type", 22);
        i1.putExtra("model", HttpConfig.gson.toJson(this.owner.activity.userModel));

        owner.activity.startActivityForResult(i1, 22);
        owner.activity.addResultListener(new EmailEditResultCallback(this, 22));
    }

}
