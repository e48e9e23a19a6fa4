/*
 * Groups the collection detail screen's listeners and callbacks. Each one gets a reference to this
 * holder and reaches the activity through holder.host.
 */
package mobile.com.cn.ui.bus.activity;

import android.widget.AdapterView;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.ResultCallback;
import mobile.com.cn.ui.bus.adapter.CollectionDeleteListener;

class CollectionHolder {
	final BusCollectionDetailActivity host;
	ResultCallback dialogCallback;
	BaseTask closeListener;
	/**
	 * Holds the delete callback that removes a collected item, not a list adapter.
	 */
	CollectionDeleteListener adapter;
	AdapterView.OnItemClickListener itemClickListener;

	CollectionHolder(final BusCollectionDetailActivity host) {
		this.host = host;
		dialogCallback = new CollectionDialogCallback(this);
		closeListener = new CollectionCloseListener(this);
		adapter = new CollectionFavoriteCallback(this);
		itemClickListener = new CollectionItemClickListener(this);
	}
	
}
