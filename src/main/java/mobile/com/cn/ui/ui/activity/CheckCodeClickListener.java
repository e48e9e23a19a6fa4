/*
 * Validates the phone number and code typed on the binding screen; if both pass, it sends a
 * "check" request whose reply goes to checkCodeHandler.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;

import com.alnevex.nutil.comm.ValidationUtil;
import com.alnevex.nutil.dialog.PromptDialogs;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.http.controller.GetCodeController;
import mobile.com.cn.ui.http.query.SendCheckCode;

class CheckCodeClickListener extends BaseTask {
	
	final BindGetcodeListeners owner;

	CheckCodeClickListener(BindGetcodeListeners owner) {
		this.owner=owner;
	}

	@Override
	public void onThrottledClick(boolean isContinuousClick, View v) {
		// Both values are stored on the activity rather than only read, because the success path
		// later puts phoneNumber into the next screen's intent.
		this.owner.activity.codeText=this.owner.activity.codeEdit.getText().toString();
		this.owner.activity.phoneNumber=this.owner.activity.phoneEdit.getText().toString();
		// The checks run in order (empty phone, malformed phone, empty code), and only the first
		// one that fails is shown as a prompt.
		if (this.owner.activity.phoneNumber.equals(""))
			PromptDialogs.getInstance().showMessage("提示", "请输入完整手机号码", false, null, owner.activity, null);
		else if (!ValidationUtil.isPhoneNumber(this.owner.activity.phoneNumber))
			PromptDialogs.getInstance().showMessage("提示", "请输入正确手机号", false, null, owner.activity, null);
		else if (this.owner.activity.codeText.equals(""))
			PromptDialogs.getInstance().showMessage("提示", "请填入验证码", false, null, owner.activity, null);
		else {
			SendCheckCode query = new SendCheckCode();    						
			query.tel = this.owner.activity.phoneNumber;
			query.code = this.owner.activity.codeText;
			GetCodeController.getInstance().doHttpTask("check", query, this.owner.activity, this.owner.activity.checkCodeHandler);
		}
	}
}
