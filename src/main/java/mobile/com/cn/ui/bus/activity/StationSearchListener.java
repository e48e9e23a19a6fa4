package mobile.com.cn.ui.bus.activity;

import android.content.Intent;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.busline.BusStationResult;
import com.amap.api.services.busline.BusStationSearch;
import com.alnevex.nutil.Logger;

/**
 * Handles the result of a bus station search and opens the transfer screen for the station whose
 * name matches stationMsg.
 */
class StationSearchListener implements BusStationSearch.OnBusStationSearchListener {
	
	final BusStationMsgListeners owner;
	
	StationSearchListener(BusStationMsgListeners owner) {
		this.owner = owner;
	}
	
	@Override
	public void onBusStationSearched(BusStationResult result, int rCode) {
		// Only result code 1000 is treated as success; any other code is logged and nothing else
		// happens.
		if (rCode == 1000) {
			if (result != null && result.getQuery() != null) {// 搜索公交站的结果
				// Results from an earlier query are ignored, so only the query held in stationQuery is
				// acted on.
				if (result.getQuery().equals(owner.activity.stationQuery)) {// 是否是同一条
					Logger.error(getClass().getSimpleName(), "公交站列表： " + result.getBusStations().toString());
					for(int i = 0; i < result.getBusStations().size(); i++) {
						BusStationItem station = result.getBusStations().get(i);
						Logger.error(getClass().getSimpleName(), "车站区域编码： " + station.getAdCode());
						Logger.error(getClass().getSimpleName(), "途径此公交站的公交路线： " + station.getBusLineItems());
						Logger.error(getClass().getSimpleName(), "车站ID： " + station.getBusStationId());
						Logger.error(getClass().getSimpleName(), "车站名称： " + station.getBusStationName());
						Logger.error(getClass().getSimpleName(), "车站城市编码： " + station.getCityCode());
						Logger.error(getClass().getSimpleName(), "车站经纬度坐标： " + station.getLatLonPoint());
						// 调转到公交换乘界面
						if(station.getBusStationName().equals(owner.activity.stationMsg)) {// 找到相应站点
							Intent intent = new Intent(owner.activity, BusTranslateActivity.class);
							intent.putExtra("translate_position", owner.activity.stationMsg);
							intent.putExtra("translate_LatLon", station.getLatLonPoint());
							owner.activity.startActivity(intent);
							break;
						}
					}
					// Returning here skips the "no result" log even when the station list is
					// empty.
					return;
				}
			}
			Logger.error(getClass().getSimpleName(), "没有结果");
		} else {
			Logger.error(getClass().getSimpleName(), "rCode错误:" + rCode);
		}
	}
}
