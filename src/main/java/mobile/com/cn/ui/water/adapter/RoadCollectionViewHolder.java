/*
 * Caches the title, content and delete-icon views of one RoadCollectionAdapter row, kept as that
 * row's tag.
 */
package mobile.com.cn.ui.water.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class RoadCollectionViewHolder {
final RoadCollectionAdapter adapter;
public TextView carNumText;
public TextView carTripText;
public ImageView deleteIcon;
public RoadCollectionViewHolder(RoadCollectionAdapter adapter) {
	super();
	this.adapter = adapter;
}
}
