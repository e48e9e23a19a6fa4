/*
 * Task posted by GetCodeHandler when the server rejects the code request; it toasts that getting
 * the code failed and to check the network or phone number.
 */
package mobile.com.cn.ui.ui.activity;

import android.widget.Toast;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;

class GetCodeFailureAction extends ActivityTask {
    final GetCodeHandler handler;

    GetCodeFailureAction(GetCodeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void perform(BaseActivity activity) {
        Toast.makeText(this.handler.activity, "获取验证码失败，请检查网络或手机号码", Toast.LENGTH_SHORT).show();
    }
}
