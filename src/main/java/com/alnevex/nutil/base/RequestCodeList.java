package com.alnevex.nutil.base;

import com.alnevex.nutil.base.listener.ActivityResultListener;

/**
 * Looks up activity-result listeners by their request code.
 */
class RequestCodeList extends FilterableList<ActivityResultListener, Integer> {
	
	final BaseActivity activity;
	
	RequestCodeList(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	protected boolean matches(ActivityResultListener item, Integer filter) {
		// The Integer filter is unboxed here, so a null filter throws.
		return item.getRequestCode() == filter;
	}
	
}
