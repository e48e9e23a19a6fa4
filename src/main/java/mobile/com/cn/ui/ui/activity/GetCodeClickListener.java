/*
 * Validates the typed phone number and, if it is valid, asks the server for a verification code,
 * with the reply going to the activity's getCodeHandler.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;

import com.alnevex.nutil.comm.ValidationUtil;
import com.alnevex.nutil.dialog.PromptDialogs;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.http.controller.GetCodeController;
import mobile.com.cn.ui.http.query.SendGetCode;

class GetCodeClickListener extends BaseTask {
	
	final BindGetcodeListeners owner;

	GetCodeClickListener(BindGetcodeListeners owner) {
		this.owner=owner;
	}

	@Override
	public void onThrottledClick(boolean isContinuousClick, View v) {
		String phoneNumber = this.owner.activity.phoneEdit.getText().toString();    						
		// An empty field gets its own prompt before the format check runs.
		if (phoneNumber.equals(""))
			PromptDialogs.getInstance().showMessage("提示", "请输入完整手机号码", false, null, owner.activity, null);
		else if (ValidationUtil.isPhoneNumber(phoneNumber)) {
			SendGetCode query = new SendGetCode();    						
			query.tel = phoneNumber;
			query.type=5;
			GetCodeController.getInstance().doHttpTask("getCaptcha", query, this.owner.activity, this.owner.activity.getCodeHandler);

			// The button is greyed and disabled right after sending; CountdownTask re-enables it
			// once its count reaches zero.
			this.owner.activity.getCodeButton.setBackgroundResource(R.drawable.shape_getcode_btn_code_press);
			this.owner.activity.getCodeButton.setEnabled(false);
		} else {
			PromptDialogs.getInstance().showMessage("提示", "请输入正确手机号", false, null, owner.activity, null);
		}
	}
}
