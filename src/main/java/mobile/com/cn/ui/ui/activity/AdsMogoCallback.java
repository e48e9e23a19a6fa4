package mobile.com.cn.ui.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import com.adsmogo.adview.AdsMogoCustomEventPlatformEnum;
import com.adsmogo.controller.listener.AdsMogoListener;
import com.alnevex.nutil.Logger;

/**
 * Ad banner callbacks of an AppActivity: the banner shows while an ad is received and hides when
 * none comes or it is closed.
 */
class AdsMogoCallback implements AdsMogoListener {

	final AppActivity activity;

	AdsMogoCallback(AppActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onInitFinish() {
		// Apart from receive, fail and close, these events are only logged.
		Logger.debug("AdsMogo", "onInitFinish");
	}

	@Override
	public void onRequestAd(String adName) {
		Logger.debug("AdsMogo", "onRequestAd " + adName);
	}

	@Override
	public void onReceiveAd(ViewGroup view, String adName) {
		Logger.debug("AdsMogo", "onReceiveAd " + adName);
		// The banner view is shown only once an ad has arrived.
		activity.adsView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onFailedReceiveAd() {
		Logger.debug("AdsMogo", "onFailedReceiveAd");
		// GONE rather than INVISIBLE, so an empty banner takes no layout space.
		activity.adsView.setVisibility(View.GONE);
	}

	@Override
	public void onClickAd(String adName) {
		Logger.debug("AdsMogo", "onClickAd " + adName);
	}

	@Override
	public void onRealClickAd() {
		Logger.debug("AdsMogo", "onRealClickAd");
	}

	@Override
	public boolean onCloseAd() {
		// false lets the banner close
		activity.adsView.setVisibility(View.GONE);
		return false;
	}

	@Override
	public void onCloseMogoDialog() {
		Logger.debug("AdsMogo", "onCloseMogoDialog");
	}

	@Override
	public Class getCustomEvemtPlatformAdapterClass(AdsMogoCustomEventPlatformEnum platform) {
		// no custom ad platform
		return null;
	}
}
