/*
 * Replays a saved route search when a history item is clicked, restoring names and coordinates on
 * the transfer screen; long clicks do nothing.
 */
package mobile.com.cn.ui.bus.activity;

import com.amap.api.services.core.LatLonPoint;
import com.alnevex.nutil.base.listener.ItemListener;
import com.alnevex.nutil.dialog.Analytics;

import mobile.com.cn.ui.sql.model.TranslateHistoryModel;

class HistoryItemListener implements ItemListener<TranslateHistoryModel> {
	
	final TranslateListeners owner;
	
	HistoryItemListener(TranslateListeners listeners) {
		this.owner = listeners;
	}
	
	@Override
	public void onItemClicked(int i, TranslateHistoryModel item) {
		owner.activity.fromText.setText(item.startname);
		owner.activity.toText.setText(item.endname);
		owner.activity.startName = item.startname;
		owner.activity.endName = item.endname;
		
		// Both points are rebuilt from the stored coordinates, so the search uses the saved route
		// rather than earlier picker results.
		owner.activity.startPoint = new LatLonPoint(item.startlat, item.startlon);
		owner.activity.endPoint = new LatLonPoint(item.endlat, item.endlon);
		
		// Loading is shown with an empty message before searchRoute starts; unlike a manual
		// search, the route is not saved to history again.
		Analytics.getInstance().showLoading("", owner.activity, null);
		owner.activity.searchRoute(owner.activity.startPoint, owner.activity.endPoint);// 搜索公交换乘信息
	}
	
	@Override
	public void onItemLongClicked(int i, TranslateHistoryModel item) {
	
	}
}
