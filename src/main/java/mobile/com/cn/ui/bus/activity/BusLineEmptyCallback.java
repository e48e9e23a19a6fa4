/*
 * Task posted to the bus plan screen that shows a short toast when a bus line lookup comes back
 * with no data.
 */
package mobile.com.cn.ui.bus.activity;

import android.widget.Toast;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;

class BusLineEmptyCallback extends ActivityTask {
	final BusLineHandler host;

	BusLineEmptyCallback(final BusLineHandler host) {
		this.host = host;
	}

	@Override
	public void perform(BaseActivity activity) {
		// The toast context is the handler's activity, not the activity passed to perform.
		Toast.makeText(host.activity, "暂无该内容信息", Toast.LENGTH_SHORT).show();
	}
}
