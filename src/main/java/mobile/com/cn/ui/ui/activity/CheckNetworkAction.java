/*
 * Task posted by CheckCodeHandler when the check request errors; it shows a short "please check
 * the network" toast, using the handler's activity as context.
 */
package mobile.com.cn.ui.ui.activity;

import android.widget.Toast;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;

class CheckNetworkAction extends ActivityTask {
    final CheckCodeHandler handler;

    CheckNetworkAction(CheckCodeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void perform(BaseActivity activity) {
        Toast.makeText(this.handler.activity, "请检查网络", Toast.LENGTH_SHORT).show();
    }
}
