/*
 * Share screen click handler that finishes the share activity, reached through the ShareHandlers
 * holder.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class ShareCloseListener extends BaseTask {
	
	final ShareHandlers holder;
	
	ShareCloseListener(ShareHandlers holder) {
		this.holder = holder;
	}
	
	@Override
	public void onThrottledClick(boolean filtering, View view) {
		holder.shareActivity.finish();
	}
}
