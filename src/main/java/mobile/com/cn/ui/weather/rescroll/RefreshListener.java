/*
 * Callback the refreshable view calls when a released pull starts a refresh.
 */
package mobile.com.cn.ui.weather.rescroll;

public interface RefreshListener {
    void onRefresh();
}
