/*
 * Generic result callback: FetchTask reports the fetched text through onSuccess and any exception
 * through onError.
 */
package mobile.com.cn.ui.thirdLogin;

public interface ResultCallback<T> {
	void onSuccess(T result);
	void onError(Exception e);
}
