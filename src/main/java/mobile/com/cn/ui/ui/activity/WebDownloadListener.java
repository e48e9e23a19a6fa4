package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download link of the page to the system, which opens or downloads it.
 */
class WebDownloadListener implements DownloadListener {

	final WebActivityClicks owner;

	WebDownloadListener(WebActivityClicks owner) {
		this.owner = owner;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		// Nothing is downloaded in the WebView. The system picks an app for the url, and the other
		// arguments go unused.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		owner.activity.startActivity(intent);
	}
}
