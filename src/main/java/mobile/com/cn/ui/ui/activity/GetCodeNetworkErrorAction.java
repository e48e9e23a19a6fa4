/*
 * Task posted by GetCodeHandler when the code request throws; it toasts that getting the code
 * failed and to check the network.
 */
package mobile.com.cn.ui.ui.activity;

import android.widget.Toast;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;

class GetCodeNetworkErrorAction extends ActivityTask {
    final GetCodeHandler handler;

    GetCodeNetworkErrorAction(GetCodeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void perform(BaseActivity activity) {
        Toast.makeText(this.handler.activity, "获取验证码失败，请检查网络", Toast.LENGTH_SHORT).show();
    }
}
