/*
 * Response whose retData is a list of broadcast entries, added to the fields inherited from
 * ResponseBase.
 */
package mobile.com.cn.ui.traffic.http.response;

import java.util.List;

import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.traffic.http.rawmodel.BroadcastModel;

public class ResponseBroadcast extends ResponseBase{
	
	public List<BroadcastModel> retData;

}
