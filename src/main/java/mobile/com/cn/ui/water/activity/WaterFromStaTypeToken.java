/*
 * Gson TypeToken subclass that fixes the parsed type to ResponseWaterFromSta for
 * waterFromStaHandler. TypeToken reads the type argument from this subclass.
 */
package mobile.com.cn.ui.water.activity;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.water.http.response.ResponseWaterFromSta;

class WaterFromStaTypeToken extends TypeToken<ResponseWaterFromSta> {

	final WaterStationMsgActivity activity;
	
	WaterFromStaTypeToken(WaterStationMsgActivity activity) {
		this.activity = activity;
	}
}
