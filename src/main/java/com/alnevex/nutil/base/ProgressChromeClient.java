package com.alnevex.nutil.base;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alnevex.nutil.dialog.PromptDialogs;

/**
 * Updates the progress text every time the load progress changes.
 */
class ProgressChromeClient extends WebChromeClient {
	
	final BaseWebViewActivity activity;
	
	ProgressChromeClient(BaseWebViewActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		PromptDialogs.getInstance().updateLoadingMessage(activity, "已完成(" + newProgress + "%)");
	}

}
