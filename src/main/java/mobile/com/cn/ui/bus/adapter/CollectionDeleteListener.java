/*
 * Callback that receives the collection item whose delete icon was clicked.
 */
package mobile.com.cn.ui.bus.adapter;

import mobile.com.cn.ui.bus.model.BusCollectionModel;

public interface CollectionDeleteListener {
	public void onDelete(BusCollectionModel item);
}
