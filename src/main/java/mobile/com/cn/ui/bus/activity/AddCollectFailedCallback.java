/*
 * Shows a short toast saying that adding a collection failed, built from the station activity
 * reached through the owner chain.
 */
package mobile.com.cn.ui.bus.activity;

import android.widget.Toast;

import com.alnevex.nutil.base.ActivityTask;
import com.alnevex.nutil.base.BaseActivity;

class AddCollectFailedCallback extends ActivityTask {
	
	final AddCollectListener owner;
	
	AddCollectFailedCallback(AddCollectListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void perform(BaseActivity activity) {
		// The toast context is the station activity through both owner links; the activity
		// argument passed to perform is not used.
		Toast.makeText(owner.owner.activity, "添加收藏失败", Toast.LENGTH_SHORT).show();
	}
}
