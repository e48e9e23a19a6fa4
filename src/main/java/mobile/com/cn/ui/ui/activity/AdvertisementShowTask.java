/*
 * Applies an advertisement response to the main screen's ad pager. A missing or empty ad list
 * hides the pager; otherwise a new loop adapter is built, filled, shown and wired to the shared ad
 * click handler.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.base.ActivityTask;

import mobile.com.cn.ui.adapter.AdvertisingLoopAdapter;
import mobile.com.cn.ui.http.response.ResponseAdvertisement;

class AdvertisementShowTask extends ActivityTask {
	private final ResponseAdvertisement bean;
	final AdvertisementResponseHandler handler;
	
	AdvertisementShowTask(AdvertisementResponseHandler handler, ResponseAdvertisement bean) {
		super();
		this.handler = handler;
		this.bean = bean;
	}

	@Override
	public void perform(BaseActivity baseActivity) {
		// Null and size zero are both treated as empty, so a reply with no ads hides the banner
		// just as a failed request does.
		if (bean.retData == null || bean.retData.size() == 0) {
			handler.activity.adRollPager.setVisibility(View.GONE);
		} else {
			// Each response replaces any earlier adapter with a fresh one.
			handler.activity.adAdapter = new AdvertisingLoopAdapter(handler.activity.adRollPager);
			handler.activity.adAdapter.addAds(bean.retData);
			handler.activity.adRollPager.setAdapter(handler.activity.adAdapter);
			handler.activity.adRollPager.setVisibility(View.VISIBLE);
			handler.activity.adAdapter.setClickListener(handler.activity.mainListeners.adClickListener);
		}
	}

}
