/*
 * Delete listener for the collection list. It records the item's resid on the activity, then asks
 * CollectUtil to delete it, with the outcome reported through the holder's dialogCallback.
 */
package mobile.com.cn.ui.bus.activity;

import mobile.com.cn.ui.bus.adapter.CollectionDeleteListener;
import mobile.com.cn.ui.bus.model.BusCollectionModel;
import mobile.com.cn.ui.util.CollectUtil;

class CollectionFavoriteCallback implements CollectionDeleteListener {

	final CollectionHolder holder;

	CollectionFavoriteCallback(final CollectionHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onDelete(BusCollectionModel model) {
		// stationName is set before the request because CollectionHandler removes the list entry
		// by this key when the success message arrives.
		holder.host.stationName = model.resid;
		CollectUtil.getInstance().deleteBusCollection(holder.host,
				holder.host.stationName, "10002",
				holder.host.helper.dialogCallback);

	}
}
