/*
 * Activity task that shows a short, fixed toast on the owning BusLineHandler's activity when
 * performed. The activity passed to perform goes unused, since only the owner's activity is used.
 */
package mobile.com.cn.ui.bus.activity;

import android.widget.Toast;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;

class NetworkErrorCallback extends ActivityTask {
    final BusLineHandler owner;

    NetworkErrorCallback(BusLineHandler buslinehandler) {
        owner = buslinehandler;
    }

    @Override
    public void perform(BaseActivity activity) {
        Toast.makeText(owner.activity, "\u8BF7\u68C0\u67E5\u7F51\u7EDC\u8FDE\u63A5\u662F\u5426\u6B63\u5E38", Toast.LENGTH_SHORT).show();
    }
}
