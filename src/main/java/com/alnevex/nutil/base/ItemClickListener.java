package com.alnevex.nutil.base;

import android.view.View;
import android.widget.AdapterView;

import com.alnevex.nutil.base.listener.ItemListener;

import java.util.Iterator;

/**
 * Maps the clicked row to its item and notifies the registered listeners, then the adapter.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
	
	final ItemAdapter adapter;
	
	ItemClickListener(ItemAdapter adapter) {
		this.adapter = adapter;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int pos = adapter.hasHeader ? position - 1 : position;
		if (pos < 0) {
			return;
		}
		for (Iterator iterator = adapter.listeners.iterator(); iterator.hasNext();) {
			ItemListener listener = (ItemListener) iterator.next();
			// Listeners get the raw row position, while the item lookup uses the header-adjusted
			// index.
			listener.onItemClicked(position, adapter.filterList.get(pos));
		}
		adapter.onItemClicked(adapter.filterList.get(pos), position, view);
	}

}
