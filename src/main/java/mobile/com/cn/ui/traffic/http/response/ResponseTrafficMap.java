/*
 * Response whose retData is a single traffic map entry rather than a list.
 */
package mobile.com.cn.ui.traffic.http.response;

import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.traffic.http.rawmodel.TrafficMapModel;

public class ResponseTrafficMap extends ResponseBase {	
	
	public TrafficMapModel retData;

}
