/*
 * Advances the pager one page per message, wrapping past the last page, and reports the new page's
 * title through the view's dispatcher.
 */
package mobile.com.cn.ui.view;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class AutoScrollHandler extends Handler {
	private WeakReference<RollPagerView> viewRef;
	
	public AutoScrollHandler(RollPagerView view) {
		viewRef = new WeakReference<RollPagerView>(view);
	}
	
	@Override
	public void handleMessage(Message msg) {
		RollPagerView view = viewRef.get();
		// The view may have been collected since the tick was posted.
		if (view == null) {
			return;
		}
		int next = view.getViewPager().getCurrentItem() + 1;
		// With 3 pages, item 2 gives next 3, which wraps to page 0.
		if (next >= view.adapter.getCount()) {
			next = 0;
		}
		view.getViewPager().setCurrentItem(next, true);
		// A null page title is sent as an empty string.
		view.dispatcher.dispatchPageTitle(next,
				(PageChangeListener) view.listener, view.adapter
						.getPageTitle(next) == null ? "" : view.adapter
						.getPageTitle(next).toString());
	}
}
