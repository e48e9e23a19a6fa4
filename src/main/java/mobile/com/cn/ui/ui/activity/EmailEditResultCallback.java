/*
 * Applies the edited email when code 22 comes back: it reads the "email" extra into the text field
 * and the user model, without sending any request or saving UserData.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;

import com.alnevex.nutil.base.result.ActivityResultListener;

class EmailEditResultCallback extends ActivityResultListener {
    final EmailEditClickListener owner;

    EmailEditResultCallback(EmailEditClickListener owner, int paramInt2) {
        super(paramInt2);
        this.owner = owner;
    }

    @Override
    public void onResult(int paramInt, Intent result) {
        if (paramInt == 22) {
            String uname = result.getStringExtra("email");
            this.owner.owner.activity.emailText.setText(uname);
            this.owner.owner.activity.userModel.email = uname;
        }
    }
}
