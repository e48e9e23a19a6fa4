/*
 * Shows the activity's error view when a page fails to load, and routes each link through loadUrl
 * with language headers added.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

class PageWebViewClient extends WebViewClient {
	
	final WebActivityClicks owner;

	PageWebViewClient(WebActivityClicks owner) {
		this.owner=owner;
	}

	@Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// The error view is hidden again by ReloadClickListener when the user taps it to reload.
		owner.activity.errorView.setVisibility(View.VISIBLE);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

	@Override  
    public boolean shouldOverrideUrlLoading(WebView view, String url) {  
        // Returning true after loading the URL here keeps the WebView from loading it a second
        // time without the headers.
        Map<String, String> extraHeaders = new HashMap<String, String>();  
        extraHeaders.put("Accept-Language", "zh-CN,en-US;q=0.8");  
        extraHeaders.put("reserved", "{pageLanguage=zh_CN}"); 
        view.loadUrl(url, extraHeaders);  
        return true;  
    }
}
