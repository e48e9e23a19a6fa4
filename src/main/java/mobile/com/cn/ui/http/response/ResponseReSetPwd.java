/*
 * Response envelope whose retData payload is a plain string.
 */
package mobile.com.cn.ui.http.response;

public class ResponseReSetPwd extends ResponseBase{

	public String retData;
}
