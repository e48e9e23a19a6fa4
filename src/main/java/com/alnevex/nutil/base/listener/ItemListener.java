package com.alnevex.nutil.base.listener;

/**
 * Row click callbacks of an ItemAdapter; the position is the raw list row.
 */
public interface ItemListener<T> {
	public void onItemClicked(int position, T item);
	/**
	 * Gets the same position and item as onItemClicked.
	 */
	public void onItemLongClicked(int position, T item);
}
