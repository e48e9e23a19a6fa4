/*
 * Response envelope whose retData is a single CongestionModel.
 */
package mobile.com.cn.ui.http.response;

import mobile.com.cn.ui.ui.model.CongestionModel;

public class ResponseCongestion extends ResponseBase{
	public CongestionModel retData;
}
