/*
 * Response envelope whose retData deserializes into a UserData object.
 */
package mobile.com.cn.ui.http.response;

import mobile.com.cn.ui.appdata.UserData;

public class ResponseLogin extends ResponseBase{
	public UserData retData;
}
