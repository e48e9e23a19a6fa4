/*
 * Bridges WebView events to the activity. It asks the user about location requests, hides the
 * progress bar once a page fully loads, and counts each received title as a history step.
 */
package mobile.com.cn.ui.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressWebChromeClient extends WebChromeClient {
	
	final WebActivityClicks owner;

	ProgressWebChromeClient(WebActivityClicks owner) {
		this.owner=owner;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        // Each way out of the dialog (allow, deny or cancel) answers the callback, and none asks
        // to retain the choice, so the origin is asked again next time.
        new AlertDialog.Builder(owner.activity.webView.getContext())
        	.setMessage(origin + " 请求获取您的位置信息")
        	.setPositiveButton("允许", new DialogInterface.OnClickListener() {
        		@Override
        		public void onClick(DialogInterface dialog, int which) {
        			callback.invoke(origin, true, false);
        		}
        	})
        	.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
        		@Override
        		public void onClick(DialogInterface dialog, int which) {
        			callback.invoke(origin, false, false);
        		}
        	})
        	.setOnCancelListener(new DialogInterface.OnCancelListener() {
        		@Override
        		public void onCancel(DialogInterface dialog) {
        			callback.invoke(origin, false, false);
        		}
        	})
        	.show();
        // show() returns at once, so super runs before the user answers.
        super.onGeolocationPermissionsShowPrompt(origin, callback);
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
    	// Only a value of 100 hides the bar; partial progress leaves it unchanged.
    	if (newProgress == 100) {
    		owner.activity.progressBar.clearAnimation();
    		owner.activity.hideProgress();
        }
        super.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
    	// Each received title raises historyDepth by one, and the back listeners lower it again
    	// when they step back.
    	++owner.activity.historyDepth;
    	owner.activity.updateNavigation();
		super.onReceivedTitle(view, title);
	}
}
