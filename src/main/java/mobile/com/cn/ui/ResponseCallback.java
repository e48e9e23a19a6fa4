package mobile.com.cn.ui;

/**
 * The module-loading name of ResultCallback: the same onSuccess/onComplete pair.
 */
public interface ResponseCallback<T> extends ResultCallback<T> {
}
