package mobile.com.cn.ui.view;

/**
 * Callbacks for page scroll and title changes, each carrying the page title.
 */
public interface PageChangeListener {
	
	/**
	 * 页面滚动时回调
	 * 
	 * @param position
	 * @param positionOffset
	 * @param positionOffsetPixels
	 *            滚动的偏移像素
	 * @param title
	 *            顶部标题
	 */
	void onPageChanged(int position, int positionOffset,
			int positionOffsetPixels, String title);
	
	void onPageTitleChanged(int position, String title);
}
