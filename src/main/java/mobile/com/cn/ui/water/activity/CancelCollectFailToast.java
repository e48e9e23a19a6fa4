/*
 * ActivityTask that shows a short "cancel collection failed" toast.
 * CancelCollectCallback.onComplete posts it through the station activity's postTask.
 */
package mobile.com.cn.ui.water.activity;

import android.widget.Toast;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.base.ActivityTask;

class CancelCollectFailToast extends ActivityTask {

	final CancelCollectCallback owner;

	CancelCollectFailToast(CancelCollectCallback owner) {
		this.owner = owner;
	}

	@Override
	public void perform(BaseActivity activity) {
		// The toast takes its Context from the station activity reached through the owner, not
		// from the activity argument passed to perform.
		Toast.makeText(owner.listeners.activity, "取消收藏失败", Toast.LENGTH_SHORT).show();
	}
}
