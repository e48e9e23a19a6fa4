/*
 * Wait-time result: Gson maps the JSON key "id" to routeStationId and "list" to nearBusList of
 * NearBusInfoModel.
 */
package mobile.com.cn.ui.bus.http.rawmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mobile.com.cn.ui.bus.model.NearBusInfoModel;

public class BusWaitTimeModel {
	@SerializedName("id")
	public String routeStationId;

	@SerializedName("list")
	public List<NearBusInfoModel> nearBusList;

}
