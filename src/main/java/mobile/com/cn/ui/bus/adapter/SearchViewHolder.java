package mobile.com.cn.ui.bus.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches one search row's name text, trip text, item layout and clear text, and keeps a reference
 * to its SearchAllAdapter.
 */
public class SearchViewHolder {
	public TextView carNum;
	public TextView carTrip;
	public RelativeLayout itemLayout;
	public TextView clearText;
	final SearchAllAdapter adapter;
	
	public SearchViewHolder(SearchAllAdapter adapter){
		this.adapter = adapter;
	}
	
}
