/*
 * When performed, shows a short, fixed toast through the owning BusLineHandler's activity and
 * ignores the BaseActivity argument. It differs from NetworkErrorCallback only in its message
 * text.
 */
package mobile.com.cn.ui.bus.activity;

import android.widget.Toast;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;

class NoContentCallback extends ActivityTask {
    final BusLineHandler owner;

    NoContentCallback(BusLineHandler handler) {
        owner = handler;
    }

    @Override
    public void perform(BaseActivity activity) {
        Toast.makeText(owner.activity, "\u6682\u65E0\u8BE5\u5185\u5BB9\u4FE1\u606F", Toast.LENGTH_SHORT).show();
    }
}
