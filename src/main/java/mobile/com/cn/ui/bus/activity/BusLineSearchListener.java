/*
 * Receives bus-line search results for a BusRouteActivity and records the id of the line that
 * matches the activity's own line. A result counts only when rCode is 1000 and its query equals
 * the activity's current lineQuery. Only line-name searches with a non-empty page and line list
 * are inspected. Every other outcome is just logged.
 */
package mobile.com.cn.ui.bus.activity;

import android.text.TextUtils;

import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusLineQuery;
import com.amap.api.services.busline.BusLineResult;
import com.amap.api.services.busline.BusLineSearch;
import com.alnevex.nutil.Logger;

import java.util.List;

class BusLineSearchListener implements BusLineSearch.OnBusLineSearchListener {
	final BusRouteActivity activity;

	BusLineSearchListener(BusRouteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onBusLineSearched(BusLineResult busLineResult, final int rCode) {
		if (rCode == 1000) {// 返回成功
			// A result for any query other than the current lineQuery is stale from an earlier
			// search, so it goes to the "no result" log instead of being used.
			if (busLineResult != null && busLineResult.getQuery() != null
					&& busLineResult.getQuery().equals(activity.lineQuery)) {
				if (busLineResult.getQuery().getCategory() == BusLineQuery.SearchType.BY_LINE_NAME) {
					if (busLineResult.getPageCount() > 0 && busLineResult.getBusLines() != null
							&& busLineResult.getBusLines().size() > 0) {
						String tempName = "";
						activity.lineResult = busLineResult;
						List<BusLineItem> busLines = busLineResult.getBusLines();
						for (BusLineItem busline : busLines) {
							// The first item accepted by isSameLine wins and the loop stops there,
							// so tempName holds only the names of the items checked before it.
							if (activity.isSameLine(busline)) {
								activity.gaodeLineId = busline.getBusLineId();
								Logger.info("WTF", "BusLineName:" + busline.getBusLineName());
								break;
							}
							tempName += busline.getBusLineName();
						}
						// gaodeLineId is still empty here only when no item matched and nothing
						// set it earlier, so the names that were seen are logged to help diagnose
						// the mismatch.
						if (TextUtils.isEmpty(activity.gaodeLineId)) {
							Logger.error("WTF", "lineItemsCount:" + busLines.size());
							Logger.info("WTF", "GaodeBusResult:" + tempName);
						}
					}
					return;
				}
			} else {
				Logger.error("WTF", "没有结果");
			}
		} else {
			Logger.error("WTF", "rCode错误:" + rCode);
		}
	}
}
