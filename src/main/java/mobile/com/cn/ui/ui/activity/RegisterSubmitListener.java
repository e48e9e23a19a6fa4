/*
 * Checks the registration form on RegisterActivity. When the phone, password and confirmation are
 * all non-empty and the two passwords match, it sends an "add" request through UserController,
 * with the reply going to registerHandler. The request carries a digest of the password, not the
 * typed text.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;

import com.alnevex.nutil.comm.DigestUtil;
import com.alnevex.nutil.dialog.PromptDialogs;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.http.controller.UserController;
import mobile.com.cn.ui.http.query.SendRegister;

/**
 * 点击提交
 */
class RegisterSubmitListener extends BaseTask {
	
	final RegisterActivity activity;
	
    RegisterSubmitListener(RegisterActivity activity) {
    	super();
    	this.activity = activity;
    }
    
    @Override
    public void onThrottledClick(boolean isQuickClick, View view) {
        String phoneNumber = activity.phoneTextView.getText().toString();
        String pwdConfirm = activity.confirmEditText.getText().toString();
        String pwd = activity.pwdEditText.getText().toString();

        // Emptiness is checked before equality, so two empty password fields give the "incomplete"
        // prompt instead of passing the match.
        if (!phoneNumber.equals("") && !pwdConfirm.equals("") && !pwd.equals("")) {
            if (pwdConfirm.equals(pwd)) {
                SendRegister content = new SendRegister();
                content.tel = phoneNumber;
                // The digest is computed from the password's bytes in the platform default
                // charset.
                content.pwd = DigestUtil.digest(pwd.getBytes());
                UserController.getInstance().doHttpTask("add", content, activity, activity.registerHandler);
            } else {
                PromptDialogs.getInstance().showMessage("提示", "请检查两次输入密码是否正确", false, null, activity, null);
            }
        } else {
            PromptDialogs.getInstance().showMessage("提示", "请输入完整信息", false, null, activity, null);
        }
    }
}
