/*
 * Caches the two text views of one WaterSearchAdapter row, kept as the row's tag.
 */
package mobile.com.cn.ui.water.adapter;

import android.widget.TextView;

public class SearchViewHolder {
final WaterSearchAdapter adapter;
public TextView carNumText;
public TextView carTripText;
public SearchViewHolder(WaterSearchAdapter adapter) {
	super();
	this.adapter = adapter;
}
}
