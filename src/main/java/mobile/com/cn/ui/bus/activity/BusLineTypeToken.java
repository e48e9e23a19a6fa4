/*
 * Gson type token for parsing a ResponseBusLine body. The activity reference is stored but never
 * read.
 */
package mobile.com.cn.ui.bus.activity;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.bus.http.response.ResponseBusLine;

class BusLineTypeToken extends TypeToken<ResponseBusLine>{
	final BusPlanActivity activity;
	BusLineTypeToken(final BusPlanActivity activity){
		this.activity=activity;
	}
}
