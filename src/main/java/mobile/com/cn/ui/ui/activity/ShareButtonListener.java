/*
 * Share screen click handler that calls the share activity's doShare through the ShareHandlers
 * holder.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class ShareButtonListener extends BaseTask {
	
	final ShareHandlers holder;
	
	ShareButtonListener(ShareHandlers holder) {
		this.holder = holder;
	}
	
	@Override
	public void onThrottledClick(boolean filtering, View view) {
		holder.shareActivity.doShare();
	}
}
