/*
 * Handles a tap on an advertisement. It reports the click to the server through the advertisement
 * controller, then opens the ad link in the system browser activity, or in the in-app web screen
 * when that browser activity cannot be resolved.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.net.Uri;

import mobile.com.cn.ui.adapter.AdClickCallback;
import mobile.com.cn.ui.http.controller.AdvertisementController;
import mobile.com.cn.ui.http.query.SendAdClickCount;

class AdClickHandler implements AdClickCallback {
	final MainActivityListeners listeners;
	
	AdClickHandler(MainActivityListeners listeners) {
		this.listeners = listeners;
	}

	@Override
	public void onAdClick(String adid, String link,String name) {
		// The click report is sent with a null response handler, so its result is ignored and does
		// not hold up opening the link.
		SendAdClickCount query = new SendAdClickCount();
		query.adid = adid;
		AdvertisementController.getInstance().doHttpTask("actionClick", query,
				listeners.activity, null);
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		intent.setData(Uri.parse(link));
		intent
				.setClassName("com.android.browser",
						"com.android.browser.BrowserActivity");
		// resolveActivity returns null when no activity with that explicit browser class is
		// installed; in that case WebActivity gets the link and the ad name.
		if (listeners.activity.getPackageManager().resolveActivity(intent, 0) != null) {
			listeners.activity.startActivity(intent);
		} else {
			Intent intent2 = new Intent( listeners.activity , WebActivity.class);
			intent2.putExtra("web_name", name);
			intent2.putExtra("web_url", link);
			listeners.activity.startActivity(intent2);
		}
	}
}
