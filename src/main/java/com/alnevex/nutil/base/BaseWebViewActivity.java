package com.alnevex.nutil.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView activity that shows page-load progress and lets Back cancel a load in progress.
 */
public abstract class BaseWebViewActivity extends BaseActivity {
	
	protected WebView webView;
	
	boolean loading = true;
	
	protected WebViewClient webViewClient = new PageLoadClient(this);
	
	protected WebChromeClient webChromeClient = new ProgressChromeClient(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While a page is loading, Back stops the load and hides the progress instead of leaving;
		// a second Back behaves normally.
		if(keyCode == KeyEvent.KEYCODE_BACK && loading){
			dismissLoading();
			loading = false;
			webView.stopLoading();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
