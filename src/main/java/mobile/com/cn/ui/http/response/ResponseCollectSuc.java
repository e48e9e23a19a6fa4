/*
 * Response envelope whose retData is one CollectSucModel object.
 */
package mobile.com.cn.ui.http.response;

import mobile.com.cn.ui.ui.model.CollectSucModel;

public class ResponseCollectSuc extends ResponseBase{
	public CollectSucModel retData;
}
