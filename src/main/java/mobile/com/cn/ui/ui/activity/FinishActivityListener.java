/*
 * Click handler that finishes the SearchActivity passed to its constructor, which returns the user
 * to the previous screen.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class FinishActivityListener extends BaseTask {
	final SearchActivity searchActivity;
	
	FinishActivityListener(SearchActivity searchActivity) {
		super();
		this.searchActivity = searchActivity;
	}
	
	@Override
	public void onThrottledClick(boolean filtering, View view) {
		searchActivity.finish();
	}
}
