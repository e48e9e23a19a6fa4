package mobile.com.cn.ui.view.WheelView;

import android.content.Context;

import java.util.List;

/**
 * Items of a WheelView; each item is shown as its String.valueOf text.
 */
public class WheelViewAdapter<T> {

	private final List<T> items;

	public WheelViewAdapter(Context context, List<T> items) {
		this.items = items;
	}

	int getItemsCount() {
		// A null list counts as empty.
		return items == null ? 0 : items.size();
	}

	String getItemText(int index) {
		// index must lie in 0 to count - 1; a null item shows as "null".
		return String.valueOf(items.get(index));
	}
}
