/*
 * Callback that gets a typed success result and a separate completion call.
 */
package mobile.com.cn.ui;

public interface ResultCallback<T> {

    void onSuccess(T result);

    void onComplete();

}
