/*
 * Caches one collection row's title, detail text and delete icon, and keeps a reference to its
 * CollectionAdapter.
 */
package mobile.com.cn.ui.bus.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class CollectionViewHolder {
	public TextView titleText;
	public TextView detailText;
	public ImageView deleteIcon;
	final CollectionAdapter adapter;
	
	public CollectionViewHolder(CollectionAdapter adapter){
		this.adapter = adapter;
	}
	
}
