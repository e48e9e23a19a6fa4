/*
 * Captures ResponseNeaberWaterStation as a Gson TypeToken subclass, so the generic type survives
 * erasure when handed to StationResponseHandler.
 */
package mobile.com.cn.ui.water.fragment;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.water.http.response.ResponseNeaberWaterStation;

/**
 * 水巴站点搜索的typetoken
 */
class StationTypeToken extends TypeToken<ResponseNeaberWaterStation> {
	final WaterFragment fragment;

	StationTypeToken(WaterFragment fragment) {
		this.fragment = fragment;
	}
};
