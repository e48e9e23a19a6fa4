/*
 * Receives the parsed advertisement response for the main screen. On success it posts a task that
 * fills the ad pager; on failure or error it hides the pager.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseAdvertisement;
import mobile.com.cn.ui.http.response.ResponseBase;

class AdvertisementResponseHandler extends GsonHttpResponseHandler {
	final MainActivity activity;

	AdvertisementResponseHandler(MainActivity activity, TypeToken type) {
		super(type);
		this.activity = activity;
	}

	public void handleAdvertisement(ResponseAdvertisement bean) {
		// The view work is handed to the activity's postTask inside AdvertisementShowTask instead
		// of being done here.
		activity.postTask(new AdvertisementShowTask(this, bean));
	}

	@Override
	public void onSuccess(Object content) {
		handleAdvertisement( (ResponseAdvertisement) content);
	}

	@Override
	public void onFail(ResponseBase bean) {
		// 隐藏广告栏
		activity.adRollPager.setVisibility(View.GONE);
	}

	@Override
	public void onError(Exception error) {
		// 隐藏广告栏
		activity.adRollPager.setVisibility(View.GONE);
	}
}
