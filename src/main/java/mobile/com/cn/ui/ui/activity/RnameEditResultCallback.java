/*
 * When code 33 arrives, copies the "rname" extra into the rname field and the user model; nothing
 * is sent to the server or saved here.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;

import com.alnevex.nutil.base.result.ActivityResultListener;


class RnameEditResultCallback extends ActivityResultListener {
    final RnameEditClickListener owner;

    RnameEditResultCallback(RnameEditClickListener owner, int paramInt2) {
        super(paramInt2);
        this.owner = owner;
    }

    @Override
    public void onResult(int paramInt, Intent result) {
        if (paramInt == 33) {

            String uname = result.getStringExtra("rname");
            this.owner.owner.activity.rnameText.setText(uname);
            this.owner.owner.activity.userModel.rname = uname;
        }
    }
}
