/*
 * Checks the phone and verification-code fields of RegisterGetCodeActivity when tapped and, if
 * both pass, sends a "check" request through GetCodeController whose reply goes to the activity's
 * checkCodeHandler. The values are stored on activity fields, so later steps read the phone number
 * from verifyCode.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;

import com.alnevex.nutil.comm.PhoneUtil;
import com.alnevex.nutil.dialog.PromptDialogs;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.http.controller.GetCodeController;
import mobile.com.cn.ui.http.query.SendCheckCode;

/**
 * 点击提交
 */
class CheckCodeListener extends BaseTask {
	
	final RegisterGetCodeActivity activity;
	
	CheckCodeListener(RegisterGetCodeActivity activity) {
    	super();
    	this.activity = activity;
    }
	
    @Override
    public  void onThrottledClick(boolean isQuickClick,View v) {
        // The pairing here is crossed: phoneNumber takes the code field's text and verifyCode
        // takes the phone field's text. The checks and the request below depend on this pairing.
        activity.phoneNumber = activity.codeEditText.getText().toString();
        activity.verifyCode = activity.phoneEditText.getText().toString();

        if (activity.verifyCode.equals("")) {
            PromptDialogs.getInstance().showMessage("提示", "请输入完整手机号码", false, null, activity, null);
        } else if (!PhoneUtil.isPhoneNumber(activity.verifyCode)) {
            PromptDialogs.getInstance().showMessage("提示", "请输入正确手机号", false, null, activity, null);
        } else {
            if (activity.phoneNumber.equals("")) {
                PromptDialogs.getInstance().showMessage("提示", "请填入验证码", false, null, activity, null);
            } else {
                SendCheckCode code = new SendCheckCode();
                code.tel = activity.verifyCode;
                code.code = activity.phoneNumber;
                GetCodeController.getInstance().doHttpTask("check", code, activity, activity.checkCodeHandler);
            }
        }
    }
}
