/*
 * Checks the phone field and, if it is non-empty and accepted by PhoneUtil.isPhoneNumber, sends a
 * "getCaptcha" request through GetCodeController with the reply routed to sendCodeHandler.
 * Otherwise a prompt dialog explains the problem.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;

import com.alnevex.nutil.comm.PhoneUtil;
import com.alnevex.nutil.dialog.PromptDialogs;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.http.controller.GetCodeController;
import mobile.com.cn.ui.http.query.SendGetCode;

/**
 * 点击获取验证码
 */
class GetCodeSendListener extends BaseTask {
	
	final RegisterGetCodeActivity activity;
	
    GetCodeSendListener(RegisterGetCodeActivity activity) {
    	super();
    	this.activity = activity;
    }
	
	@Override
	public void onThrottledClick(boolean isQuickClick,View view) {
		String phoneNumber = activity.phoneEditText.getText().toString();

        // Emptiness is checked first, so an empty field gets the "incomplete number" prompt, not
        // the "wrong number" prompt.
        if (phoneNumber.equals("")) {
            PromptDialogs.getInstance().showMessage("提示", "请输入完整手机号码", false, null, activity, null);
        } else if (!PhoneUtil.isPhoneNumber(phoneNumber)) {
            PromptDialogs.getInstance().showMessage("提示", "请输入正确手机号", false, null, activity, null);
        } else {
            SendGetCode content = new SendGetCode();
            content.tel = phoneNumber;
            content.type = 5;
            GetCodeController.getInstance().doHttpTask("getCaptcha", content, activity, activity.sendCodeHandler);
        }
	}
}
