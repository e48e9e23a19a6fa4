package mobile.com.cn.ui.bus.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Row view cache tied to a BusCollectionAdapter. Its fields are filled by that adapter.
 */
public class ItemHolder {
	public TextView titleText;
	public TextView detailText;
	public RelativeLayout itemLayout;
	public RelativeLayout footerLayout;
	final BusCollectionAdapter adapter;
	
	public ItemHolder(BusCollectionAdapter adapter){
		this.adapter = adapter;
	}
	
}
