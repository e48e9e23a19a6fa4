/*
 * On a tap, hides the error view and loads the activity's url again into the WebView.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class ReloadClickListener extends BaseTask {
	
	final WebActivityClicks owner;

	ReloadClickListener(WebActivityClicks owner) {
		this.owner=owner;
	}

	@Override
	public void onThrottledClick(boolean isContinuousClick, View v) {
		owner.activity.errorView.setVisibility(View.GONE);
		owner.activity.webView.loadUrl(owner.activity.url);
	}
}
