/*
 * On code 11, applies the returned uname to the field and the user model and also persists it by
 * updating UserData and saving it through UserDataStore, unlike the email and rname callbacks.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;

import com.alnevex.nutil.base.result.ActivityResultListener;

import mobile.com.cn.ui.appdata.UserData;
import mobile.com.cn.ui.util.UserDataStore;

class UnameEditResultCallback extends ActivityResultListener {

    UnameEditResultCallback(UnameEditClickListener owner, int paramInt2) {
        super(paramInt2);
        this.owner = owner;
    }

    final UnameEditClickListener owner;

    @Override
    public void onResult(int paramInt, Intent result) {
        // Any other code leaves everything unchanged.
        if (paramInt == 11) {

            String uname = result.getStringExtra("uname");
            owner.owner.activity.unameText.setText(uname);
            owner.owner.activity.userModel.uname = uname;

            UserData.getInstance(owner.owner.activity).setUname(uname);
            new UserDataStore(owner.owner.activity).saveUserData(UserData.getInstance(owner.owner.activity));
        }
    }
}
