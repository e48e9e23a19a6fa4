/*
 * Watches the search field. When its trimmed text becomes empty, it replaces the result list with
 * the stored search history for the current searchType. afterTextChanged is the only one of the
 * three callbacks that does anything.
 */
package mobile.com.cn.ui.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import mobile.com.cn.ui.ui.model.SearchAllModel;
import mobile.com.cn.ui.util.HistoryUtil;

class SearchTextWatcher implements TextWatcher {
	
	final SearchActivity searchActivity;
	
	SearchTextWatcher(SearchActivity searchActivity) {
		this.searchActivity = searchActivity;
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		String content = searchActivity.searchEditText.getText().toString()
				.trim();
		if (content.isEmpty()) {
			HistoryUtil util = new HistoryUtil(searchActivity);

			searchActivity.resultAdapter.clear();
			searchActivity.resultAdapter.addAll(util
					.getSearchHistory(searchActivity.searchType));
			// An extra SearchAllModel with blank fields and last argument 3 is added only when at
			// least one history entry was loaded, so an empty history leaves the list empty.
			if (searchActivity.resultAdapter.getCount() != 0) {
				searchActivity.resultAdapter.add(new SearchAllModel("",
						"", "", "", "", 0L, 3));
			}
			searchActivity.resultAdapter.notifyDataSetChanged();
			
			searchActivity.resultListView
					.setOnItemClickListener(searchActivity.itemClickListener);
		}
	}
	
}
