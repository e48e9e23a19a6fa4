/*
 * Gson type token for parsing a ResponseBusTimeInPlan body. It keeps a reference to the activity
 * but never uses it.
 */
package mobile.com.cn.ui.bus.activity;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.bus.http.response.ResponseBusTimeInPlan;

class BusTimeInPlanTypeToken extends TypeToken<ResponseBusTimeInPlan>{
	final BusPlanActivity activity;
	BusTimeInPlanTypeToken(final BusPlanActivity activity){
		this.activity=activity;
	}
}
