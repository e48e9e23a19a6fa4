/*
 * Payload wrapping a list of DaqRecord entries, which Gson writes under the JSON key "list"
 * instead of "models".
 */
package mobile.com.cn.ui.http.query;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mobile.com.cn.ui.service.daq.DaqRecord;

public class SendOnlineData {

	@SerializedName("list")
	public List<DaqRecord> models;
	
	public SendOnlineData(List<DaqRecord> models) {
		 
		this.models = models;
	}
}
