/*
 * Holds the views of one collection row so CollectionAdapter can rebind a recycled row without
 * calling findViewById again.
 */
package mobile.com.cn.ui.water.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

public class CollectionViewHolder {
final CollectionAdapter adapter;
public TextView carNumText;
public TextView carTripText;
public RelativeLayout moreLayout;
public RelativeLayout itemLayout;
public CollectionViewHolder(CollectionAdapter adapter) {
	super();
	this.adapter = adapter;
}
}
