/*
 * Response whose retData lists weibo entries; WeiboResponseHandler skips binding when that list is
 * null.
 */
package mobile.com.cn.ui.traffic.http.response;

import java.util.List;

import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.traffic.http.rawmodel.WeiboModel;

public class ResponseWeibo extends ResponseBase {

	
	public List<WeiboModel> retData;
}
