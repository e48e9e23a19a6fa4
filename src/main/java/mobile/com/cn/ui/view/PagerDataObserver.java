/*
 * Routes both adapter change and invalidation notifications to the view's dataSetChanged, treating
 * them alike.
 */
package mobile.com.cn.ui.view;

import android.database.DataSetObserver;

class PagerDataObserver extends DataSetObserver {
	
	final RollPagerView view;
	
	PagerDataObserver(RollPagerView view) {
		this.view = view;
	}
	
	@Override
	public void onChanged() {
		view.dataSetChanged();
	}
	
	@Override
	public void onInvalidated() {
		view.dataSetChanged();
	}
}
