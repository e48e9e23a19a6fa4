/*
 * Checks the reset form on ResetPwdActivity. When the phone, password and confirmation are all
 * non-empty and match, it sends a "resetPwd" request through UserController, reusing the
 * SendRegister payload, with the reply going to resetHandler.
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
class ResetPwdSubmitListener extends BaseTask {
	
	final ResetPwdActivity activity;
	
    ResetPwdSubmitListener(ResetPwdActivity activity) {
    	super();
    	this.activity = activity;
    }
    
    @Override
	public void onThrottledClick(boolean isQuickClick, View view) {
		String phoneNumber = activity.phoneTextView.getText().toString();
        String pwdConfirm = activity.confirmEditText.getText().toString();
        String pwd = activity.pwdEditText.getText().toString();
        
        // Emptiness is checked before equality, so two empty password fields give the "incomplete"
        // prompt instead of the mismatch prompt.
        if (!phoneNumber.equals("") && !pwdConfirm.equals("") && !pwd.equals("")) {
            if (pwdConfirm.equals(pwd)) {
                SendRegister content = new SendRegister();
                content.tel = phoneNumber;
                // Only the digest of the password's default-charset bytes is placed in the
                // request, the same as at registration.
                content.pwd = DigestUtil.digest(pwd.getBytes());
                UserController.getInstance().doHttpTask("resetPwd", content, activity, activity.resetHandler);
            } else {
                PromptDialogs.getInstance().showMessage("提示", "请检查两次输入密码是否一致", false, null, activity, null);
            }
        } else {
            PromptDialogs.getInstance().showMessage("提示", "请输入完整信息", false, null, activity, null);
        }
	}

}
