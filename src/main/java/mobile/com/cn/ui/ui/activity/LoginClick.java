/*
 * Click task for the login button. It copies phone and password into the activity, checks that
 * both are filled, and sends a "login" request whose reply goes to loginResponseHandler.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.http.controller.UserController;
import mobile.com.cn.ui.http.query.SendLogin;
import com.alnevex.nutil.comm.DigestUtil;
import com.alnevex.nutil.dialog.Analytics;
import com.alnevex.nutil.dialog.PromptDialogs;

class LoginClick extends BaseTask {
    final LoginActivity activity;

    LoginClick(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(boolean throttled, View view) {
        this.activity.loginPhone = this.activity.phoneEditText.getText().toString();
        this.activity.loginPassword = this.activity.passwordEditText.getText().toString();
        // Only exact empty strings are rejected; a field holding just spaces passes, since nothing
        // is trimmed.
        if(!this.activity.loginPhone.equals("") && !this.activity.loginPassword.equals("")) {
            // The password is sent as DigestUtil's digest of its bytes in the platform default
            // charset, never as the typed text.
            SendLogin model = SendLogin.getModel(this.activity, this.activity.loginPhone, DigestUtil.digest(this.activity.loginPassword.getBytes()));
            // The loading indicator shows only on a login attempt that passes the empty-field check.
            Analytics.getInstance().showLoading("", this.activity, null);
            UserController.getInstance().doHttpTask("login", model, this.activity, this.activity.loginResponseHandler);
        } else {
            PromptDialogs.getInstance().showMessage("提示", "请输入完整信息", false, null, this.activity, null);
        }

    }
}
