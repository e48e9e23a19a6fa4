/*
 * Shows a short toast with the map error code; RegeocodeListener posts it through the activity's
 * task queue.
 */
package mobile.com.cn.ui.bus.fragment;

import android.widget.Toast;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;

class MapErrorToastTask extends ActivityTask {

	final RegeocodeListener listener;
	private final int errorCode;

	MapErrorToastTask(RegeocodeListener listener, int code) {
		this.listener = listener;
		errorCode = code;
	}

	@Override
	public void perform(final BaseActivity ownActivity) {

		// The toast context is the listener's fragment activity, not the ownActivity argument.
		Toast.makeText(listener.fragment.activity, "地图服务异常，请检查你的网络设置：code" + errorCode,
				Toast.LENGTH_SHORT).show();
	}
}
