/*
 * Creates the share screen's close and share listeners once, and each holds this object to reach
 * shareActivity.
 */
package mobile.com.cn.ui.ui.activity;

import mobile.com.cn.ui.BaseTask;

/** 分享页面的事件处理助手 */
class ShareHandlers {
	final ShareActivity shareActivity;
	BaseTask closeListener;
	BaseTask shareListener;
	
	/**
	 * 初始化监听器
	 */
	ShareHandlers(ShareActivity activity) {
		this.shareActivity = activity;
		closeListener = new ShareCloseListener(this);
		shareListener = new ShareButtonListener(this);
	}
}
