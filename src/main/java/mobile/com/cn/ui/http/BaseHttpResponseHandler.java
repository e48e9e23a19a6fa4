/*
 * Callback contract: one method gets the response body, the other gets any exception.
 */
package mobile.com.cn.ui.http;

public abstract class BaseHttpResponseHandler {
	public abstract void onHttpCompleted(String response);

	public abstract void onHttpError(Exception ex);
}
