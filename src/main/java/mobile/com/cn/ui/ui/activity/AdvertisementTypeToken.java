/*
 * Gson type token for ResponseAdvertisement, used by the ad response handler to parse the body; it
 * also keeps the main activity.
 */
package mobile.com.cn.ui.ui.activity;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.http.response.ResponseAdvertisement;

class AdvertisementTypeToken extends TypeToken<ResponseAdvertisement> {
	final MainActivity activity;

	AdvertisementTypeToken(MainActivity activity) {
		this.activity = activity;
	}
}
