/*
 * Contract for passing page scroll and page title events on to a PageChangeListener.
 */
package mobile.com.cn.ui.view;

public interface PageChangeDispatcher {
	
	void dispatchPageChanged(int position, int positionOffset,
			int positionOffsetPixels, PageChangeListener listener, String title);
	
	void dispatchPageTitle(int position, PageChangeListener listener,
			String title);
}
