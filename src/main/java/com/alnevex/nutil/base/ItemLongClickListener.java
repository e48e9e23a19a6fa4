package com.alnevex.nutil.base;

import android.view.View;
import android.widget.AdapterView;

import com.alnevex.nutil.base.listener.ItemListener;

import java.util.Iterator;

/**
 * Forwards long clicks the same way as ItemClickListener, with the same header offset.
 */
class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
	
	final ItemAdapter adapter;
	
	ItemLongClickListener(ItemAdapter adapter) {
		this.adapter = adapter;
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		int pos = adapter.hasHeader ? position - 1 : position;
		if (pos < 0) {
			return false;
		}
		for (Iterator iterator = adapter.listeners.iterator(); iterator.hasNext();) {
			ItemListener listener = (ItemListener) iterator.next();
			listener.onItemLongClicked(position, adapter.filterList.get(pos));
		}
		adapter.onItemLongClicked(adapter.filterList.get(pos), position, view);
		// Returning false leaves the long click unconsumed, so a normal click can still follow.
		return false;
	}
	
}
