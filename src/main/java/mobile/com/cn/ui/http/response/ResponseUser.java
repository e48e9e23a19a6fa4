/*
 * Response envelope whose retData is a single UserModel object.
 */
package mobile.com.cn.ui.http.response;

import mobile.com.cn.ui.ui.model.UserModel;

public class ResponseUser extends ResponseBase{
	public UserModel retData;
}
