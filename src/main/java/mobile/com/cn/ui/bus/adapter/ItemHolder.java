/*
 * Holds a row's title and content text views and two layouts, plus the BusCollectionAdapter passed
 * to its constructor.
 */
package mobile.com.cn.ui.bus.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

public class ItemHolder {
	public TextView titleView;
	public TextView contentView;
	public RelativeLayout itemLayout;
	public RelativeLayout moreLayout;
	final BusCollectionAdapter adapter;
	
	public ItemHolder(BusCollectionAdapter adapter){
		this.adapter = adapter;
	}
	
}
