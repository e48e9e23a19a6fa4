/*
 * Response envelope carrying a plain string as its retData payload.
 */
package mobile.com.cn.ui.http.response;

public class ResponseCode extends ResponseBase{
	public String retData;
}
