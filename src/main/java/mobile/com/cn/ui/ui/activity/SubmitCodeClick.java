/*
 * Click task that sends the entered phone number and code as a "check" request, with
 * checkCodeHandler handling the reply.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.http.controller.GetCodeController;
import mobile.com.cn.ui.http.query.SendCheckCode;
import com.alnevex.nutil.comm.Validator;
import com.alnevex.nutil.dialog.PromptDialogs;

class SubmitCodeClick extends BaseTask {
    final ForgetPwdGetCodeActivity activity;

    SubmitCodeClick(ForgetPwdGetCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(boolean throttled, View view) {
        // phoneNumber takes the code field and verifyCode takes the phone field. The query below
        // maps verifyCode to tel and phoneNumber to code, so the server gets each value under its
        // field's meaning.
        this.activity.phoneNumber = this.activity.codeEditText.getText().toString();
        this.activity.verifyCode = this.activity.phoneEditText.getText().toString();
        // The phone value is checked first, for empty and then for format, and the code value
        // last. Each failure shows a prompt and sends nothing.
        if(this.activity.verifyCode.equals("")) {
            PromptDialogs.getInstance().showMessage("提示", "请输入完整手机号码", false, null, this.activity, null);
        } else if(!Validator.isValidPhone(this.activity.verifyCode)) {
            PromptDialogs.getInstance().showMessage("提示", "请输入正确手机号", false, null, this.activity, null);
        } else if(this.activity.phoneNumber.equals("")) {
            PromptDialogs.getInstance().showMessage("提示", "请填入验证码", false, null, this.activity, null);
        } else {
            SendCheckCode query = new SendCheckCode();
            query.tel = this.activity.verifyCode;
            query.code = this.activity.phoneNumber;
            GetCodeController.getInstance().doHttpTask("check", query, this.activity, this.activity.checkCodeHandler);
        }

    }
}
