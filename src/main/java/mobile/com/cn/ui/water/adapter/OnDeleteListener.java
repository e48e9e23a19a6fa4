/*
 * Callback reached through RoadCollectionAdapter when a row's delete icon is tapped; it receives
 * that row's item.
 */
package mobile.com.cn.ui.water.adapter;

import mobile.com.cn.ui.water.model.WaterCollectionModel;

public interface OnDeleteListener {
	void onDeleteItem(WaterCollectionModel item);
}
