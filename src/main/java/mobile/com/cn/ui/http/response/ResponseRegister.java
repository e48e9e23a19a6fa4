/*
 * Response envelope whose retData also deserializes into UserData.
 */
package mobile.com.cn.ui.http.response;

import mobile.com.cn.ui.appdata.UserData;

public class ResponseRegister extends ResponseBase{
	public UserData retData;
}
