package com.alnevex.nutil.base;

import java.util.ArrayList;
import java.util.List;

/**
 * List whose items can be looked up and removed by a filter key; the
 * matching logic is supplied by the subclass.
 *
 * @param <T> collection type
 * @param <F> filter type
 */
public abstract class FilterableList<T, F> extends ArrayList<T> {
	
	private List<T> filtered = null;
	
	/**
	 * Finds a matching item in the list based on the given filter.
	 * @param filter the filtering param
	 * @return the first matching element or null if none found
	 */
	public T findFirst(F filter) {
		// Linear scan; the first match wins, so with duplicate keys later items are never
		// returned.
		for(int i = 0; i < size(); i++){
			if(matches(get(i), filter))
				return get(i);
		}
		// Null also comes back when the matching item is itself null, so containsMatch cannot tell
		// the two cases apart.
		return null;
	}
	
	/**
	 * Checks if the item matches the filter.
	 * @param item item to check
	 * @param filter filter to compare against
	 * @return true if the item matches
	 */
	protected abstract boolean matches(T item, F filter);
	
	/**
	 * Determines if the backing list contains an item with the same key.
	 * @param filter key to lookup
	 * @return true if the list contains the item
	 */
	public boolean containsMatch(F filter) {
		return findFirst(filter) != null;
	}
	
	/**
	 * Removes the first item matching the filter.
	 * @param filter filter for the item to remove
	 */
	public void removeFirstMatch(F filter) {
		// When nothing matches, findFirst gives null, so this removes the first null element if
		// there is one.
		remove(findFirst(filter));
	}
	
	/**
	 * Removes all items which match the filter.
	 * @param filter filter to apply
	 */
	public void removeAllMatches(F filter) {
		// Matches are gathered first and removed afterwards, because removing during the for-each
		// loop would throw.
		if(filtered == null)
			filtered = new ArrayList<T>();
		
		for (T item : this) {
			if (matches(item, filter)) {
				filtered.add(item);
			}
		}
		removeAll(filtered);
		filtered.clear();
	}
	
}
