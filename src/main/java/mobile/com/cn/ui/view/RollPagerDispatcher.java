/*
 * Direct PageChangeDispatcher: each dispatch calls the matching listener method synchronously on
 * the calling thread, passing its arguments through unchanged.
 */
package mobile.com.cn.ui.view;

class RollPagerDispatcher implements PageChangeDispatcher {
	
	final RollPagerView view;
	
	RollPagerDispatcher(RollPagerView view) {
		this.view = view;
	}
	
	@Override
	public void dispatchPageChanged(int position, int positionOffset,
			int positionOffsetPixels, PageChangeListener listener, String title) {
		// A null listener makes both dispatch methods no-ops, so callers need not check for null.
		if (listener != null)
			listener.onPageChanged(position, positionOffset,
					positionOffsetPixels, title);
	}

	@Override
	public void dispatchPageTitle(int position, PageChangeListener listener,
			String title) {
		if (listener != null)
			listener.onPageTitleChanged(position, title);
		
	}
}
