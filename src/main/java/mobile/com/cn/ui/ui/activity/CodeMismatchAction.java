/*
 * Task posted by CheckCodeHandler when the server rejects the check; it toasts that the phone
 * number and verification code do not match.
 */
package mobile.com.cn.ui.ui.activity;

import android.widget.Toast;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;

class CodeMismatchAction extends ActivityTask {
    final CheckCodeHandler handler;

    CodeMismatchAction(CheckCodeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void perform(BaseActivity activity) {
        Toast.makeText(this.handler.activity, "手机号码与验证码不匹配，请检查", Toast.LENGTH_SHORT).show();
    }
}
