/*
 * Intercepts the hardware back key for the web page and walks the WebView's history while any
 * remains.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
	
	final WebActivityClicks owner;

	BackKeyListener(WebActivityClicks owner) {
		this.owner=owner;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down half of a back press counts, so one press lowers the depth once rather
        // than twice.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
        	--owner.activity.historyDepth;
        	owner.activity.updateNavigation();
            if (owner.activity.webView.canGoBack()) {
            	owner.activity.webView.goBack();
            	return true;
            }
        }
        
        // Returning false leaves key-up events, other keys and a back press with no WebView
        // history to the default handling.
        return false;
    }
}
