package com.alnevex.nutil.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;

import com.alnevex.nutil.base.listener.ItemListener;

import java.util.LinkedList;
import java.util.List;

/**
 * Adapter backed by a filterable list, which attaches itself to the given list view
 * and forwards item clicks and long clicks to the registered listeners.
 */
public abstract class ItemAdapter<T, F> extends BaseAdapter {
	
	protected FilterableList<T, F> filterList = new AdapterList(this);
	protected Context context = null;
	protected AbsListView listView = null;
	/**
	 * When true, click positions are shifted by one to skip a header row, so position 1 maps to
	 * item 0.
	 */
	protected boolean hasHeader = false;
	
	List<ItemListener<T>> listeners = new LinkedList<ItemListener<T>>();
	
	private AdapterView.OnItemClickListener clickListener = new ItemClickListener(this);
	private AdapterView.OnItemLongClickListener longClickListener = new ItemLongClickListener(this);
	
	public ItemAdapter(ListView listView, Context context){
		this.context = context;
		this.listView = listView;
		// The adapter attaches itself to the view here, so creating it is enough to bind it.
		listView.setAdapter(this);
	}
	
	public ItemAdapter(GridView listView, Context context){
		this.context = context;
		this.listView = listView;
		listView.setAdapter(this);
	}
	
	/**
	 * Creates or reuses the view for a row.
	 * @param position position of the row being requested
	 * @param view an existing view that can be reused (optional)
	 * @param parent the parent view that will hold the row
	 * @param context context of the parent view
	 * @param object the item shown in the row
	 * @return newly created/selected row
	 */
	public abstract View newView(int position, View view, ViewGroup parent, Context context, T object);

	/**
	 * Returns the entire backing list of items contained by this adapter.
	 * @return full list of items
	 */
	public List<T> getItems() {
		// Returns the live backing list, not a copy; changes to it show after
		// notifyDataSetChanged.
		return filterList;
	}
	
	/**
	 * Removes an item at the given position.
	 * @param position the index to remove
	 */
	public void removeAt(int position) {
		// An invalid position is ignored. The view is not notified; call refresh afterwards.
		try {
			filterList.remove(position);
		} catch (Exception e) { }
	}
	
	/**
	 * Registers an item click listener to be notified upon item selection
	 * @param listener listener to be notified
	 */
	public void addListener(ItemListener<T> listener) {
		// Duplicate listeners are skipped, so each one is notified once per click.
		synchronized (listeners) {
			if (!listeners.contains(listener)) 
				listeners.add(listener);
		}
	}
	
	/**
	 * Removes the first object matching the key from the filterList structure.
	 * @param key filter for the object to be removed
	 */
	public void removeByKey(F key) {
		// Does nothing when no item matches the key.
		try {
			filterList.removeFirstMatch(key);
		} catch (Exception e) { }
	}
	
	/**
	 * Callback for item selection, implemented as a convenience method.
	 * @param item object selected
	 * @param position position selected
	 * @param view ui view of the item
	 */
	protected abstract void onItemClicked(T item, int position, View view);
	
	/**
	 * Clears all items and adds new ones from the given list.
	 * @param list the new list to be added.
	 */
	public void setItems(List<T> list) {
		// Click handlers are reattached on each call, so a fresh list is always clickable.
		synchronized (filterList) {
			filterList.clear();
			filterList.addAll(list);
			notifyDataSetChanged();
			listView.setOnItemClickListener(clickListener);
			listView.setOnItemLongClickListener(longClickListener);
		}
	}
	
	/**
	 * Checks if a filter parameter matches that of some data object.
	 * @param item object to be checked
	 * @param filter filter parameter to look for
	 * @return true if the object matches the filter
	 */
	public abstract boolean matches(T item, F filter);
	
	/**
	 * Finds the first item from the list which matches the predicate.
	 * @param filter filter to apply to the list
	 * @return the first item which matches
	 */
	public T findItem(F filter) {
		return filterList.findFirst(filter);
	}

	/**
	 * Clears all items from the list.
	 */
	public void clear() {
		filterList.clear();
		notifyDataSetChanged();
	}

	/**
	 * Callback for a long click on an item, does nothing by default.
	 * @param item object long clicked
	 * @param position position long clicked
	 * @param view ui view of the item
	 */
	public void onItemLongClicked(T item, int position, View view) { }

	/**
	 * Adds all of the specified items to the list
	 * @param list items to add
	 */
	public void addAll(List<T> list) {
		// add and addAll do not notify the view; call refresh to show the new items.
		filterList.addAll(list);
	}
	
	/**
	 * Refreshes the entire list from the stored list of data.
	 */
	public void refresh() {
		notifyDataSetChanged();
		this.listView.setOnItemClickListener(this.clickListener);
		this.listView.setOnItemLongClickListener(this.longClickListener);
	}
	
	/**
	 * Adds item to list
	 * @param item item to add
	 */
	public void add(T item) {
		filterList.add(item);
	}
	
	@Override
	public int getCount() {
		return filterList.size();
	}

	@Override
	public Object getItem(int position) {
		Object item = null;
		// An out-of-range position returns null instead of throwing.
		try {
			item = filterList.get(position);
		} catch (Exception e) { }
		return item;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View view, ViewGroup group) {
		// Unlike getItem, this throws for a position outside the list.
		return newView(position, view, group, this.context, this.filterList.get(position));
	}

}
