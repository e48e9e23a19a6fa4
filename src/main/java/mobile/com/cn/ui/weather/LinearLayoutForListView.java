/*
 * Shows every item of a BaseAdapter as a direct child of this LinearLayout instead of inside a
 * scrolling list. setAdapter stores the adapter and builds the children at once.
 */
package mobile.com.cn.ui.weather;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public class LinearLayoutForListView extends LinearLayout {

	private BaseAdapter adapter;
	private OnClickListener itemClickListener = null;

	public LinearLayoutForListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LinearLayoutForListView(Context context) {
		super(context);
	}

	/**
	 * Rebuilds every child from scratch each time it is called. The adapter must be set first, and
	 * changes to the adapter's data appear only after another call.
	 */
	public void addItemViews() {
		// 取得adapter中的view项数
		int count = adapter.getCount();
		// 先把之前的view项清空
		this.removeAllViews();
		for (int i = 0; i < count; i++) {

			// 为了适应ListView的adapter，我们用getView来取得当前的View对象
			View view = adapter.getView(i, null, null);
			view.setOnClickListener(itemClickListener);
			this.addView(view, i);
		}
	}

	public void setAdapter(BaseAdapter adapter) {
		this.adapter = adapter;
		addItemViews();
	}

}
