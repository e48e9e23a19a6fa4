/*
 * Click task that asks the server for a verification code for the typed phone number, sending
 * "getCaptcha" with the reply going to sendCodeHandler.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.http.controller.GetCodeController;
import mobile.com.cn.ui.http.query.SendGetCode;
import com.alnevex.nutil.comm.Validator;
import com.alnevex.nutil.dialog.PromptDialogs;

class RequestCodeClick extends BaseTask {
    final ForgetPwdGetCodeActivity activity;

    RequestCodeClick(ForgetPwdGetCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(boolean throttled, View view) {
        String phone = this.activity.phoneEditText.getText().toString();
        // Checks run in order: empty first, then format through Validator.isValidPhone; each
        // failure shows a prompt and sends nothing.
        if(phone.equals("")) {
            PromptDialogs.getInstance().showMessage("提示", "请输入完整手机号码", false, null, this.activity, null);
        } else if(!Validator.isValidPhone(phone)) {
            PromptDialogs.getInstance().showMessage("提示", "请输入正确手机号", false, null, this.activity, null);
        } else {
            SendGetCode query = new SendGetCode();
            query.tel = phone;
            // type is fixed at 2 for every request sent from this screen.
            query.type = 2;
            GetCodeController.getInstance().doHttpTask("getCaptcha", query, this.activity, this.activity.sendCodeHandler);
        }

    }
}
