/*
 * Receiver for a finished fix, called by LocationHelper through LocationForwarder.
 */
package mobile.com.cn.ui.map;

public interface LocationCallback {
	public void onLocated(MyLocation location);
}
