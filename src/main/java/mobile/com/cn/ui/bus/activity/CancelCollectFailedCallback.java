/*
 * Shows a short toast saying that cancelling a collection failed.
 */
package mobile.com.cn.ui.bus.activity;

import android.widget.Toast;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;

class CancelCollectFailedCallback extends ActivityTask {
	
	final CancelCollectListener owner;
	
	CancelCollectFailedCallback(CancelCollectListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void perform(BaseActivity activity) {
		// The toast context is the station activity reached through both owner links; the activity
		// argument is not used.
		Toast.makeText(owner.owner.activity, "取消收藏失败", Toast.LENGTH_SHORT).show();
	}
}
