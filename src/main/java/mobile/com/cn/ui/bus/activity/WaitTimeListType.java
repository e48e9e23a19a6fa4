/*
 * Gson TypeToken that captures List<BusPlanWaitTimeModel>, so a JSON array can be parsed into that
 * generic list type.
 */
package mobile.com.cn.ui.bus.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import mobile.com.cn.ui.bus.model.BusPlanWaitTimeModel;

class WaitTimeListType extends TypeToken<List<BusPlanWaitTimeModel>> {
	
	final BusTimeInPlanActivity owner;
	
	WaitTimeListType(BusTimeInPlanActivity activity) {
		this.owner = activity;
	}
}
