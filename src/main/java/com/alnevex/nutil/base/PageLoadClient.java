package com.alnevex.nutil.base;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alnevex.nutil.dialog.PromptDialogs;

/**
 * Tracks the loading flag and shows progress from page start until the page finishes.
 */
class PageLoadClient extends WebViewClient {
	
	final BaseWebViewActivity activity;
	
	PageLoadClient(BaseWebViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		// Cleared before dismissing so a later Back press leaves the page rather than cancelling.
		activity.loading = false;
		activity.dismissLoading();
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		activity.loading = true;
		PromptDialogs.getInstance().showLoading("已完成(0%)", activity);
	}

}
