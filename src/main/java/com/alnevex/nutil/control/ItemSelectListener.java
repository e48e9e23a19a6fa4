package com.alnevex.nutil.control;

/**
 * Callback for a chosen item and its position in the list.
 */
public abstract class ItemSelectListener<T> {
	
	/**
	 * 选中事件
	 * @param item
	 * @param position
	 */
	public abstract void onItemSelected(T item,int position);
}
