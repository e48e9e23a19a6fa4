package com.alnevex.nutil.base;

/**
 * Lets the adapter's matches method decide filter matches for its backing list.
 */
class AdapterList extends FilterableList {
	
	final ItemAdapter adapter;
	
	AdapterList(ItemAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	protected boolean matches(Object item, Object filter) {
		return adapter.matches(item, filter);
	}

}
