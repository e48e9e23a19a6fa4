/*
 * Shows toasts for version-check outcomes that VersionCheckHandler sends as messages.
 */
package mobile.com.cn.ui.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class UpdateCheckHandler extends Handler {
    final ControlActivity activity;

    UpdateCheckHandler(ControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // 44 comes from a failed reply ("no update") and 45 from a request error ("check the
        // network"). Other values do nothing.
        switch(message.what) {
            case 44:
                Toast.makeText(this.activity, "暂无更新", Toast.LENGTH_SHORT).show();
                break;
            case 45:
                Toast.makeText(this.activity, "检测更新失败，请检查网络连接", Toast.LENGTH_SHORT).show();
        }

    }
}
