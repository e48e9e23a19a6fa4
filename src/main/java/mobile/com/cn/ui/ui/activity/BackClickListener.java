/*
 * Handles a throttled back tap on the web page. It steps the WebView back, or defers to the base
 * listener when the WebView has no history.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;

class BackClickListener extends AppBackClickListener {
	
	final WebActivityClicks owner;

	BackClickListener(WebActivityClicks owner, AppActivity activity) {
		super(activity);
		this.owner=owner;
	}

	@Override
	public void onThrottledClick(boolean isContinuousClick, View v) {
		// The depth drops before the canGoBack check, so it drops even when the base listener ends
		// up handling the tap.
		--owner.activity.historyDepth;
		owner.activity.updateNavigation();
        if (owner.activity.webView.canGoBack())
        	owner.activity.webView.goBack();
        else
			super.onThrottledClick(isContinuousClick, v);
	}
}
