/*
 * Response envelope whose retData payload is a single plain string.
 */
package mobile.com.cn.ui.http.response;

public class ResponseCheckCode extends ResponseBase{
	public String retData;
}
