/*
 * Receives reverse-geocode results for the map center and updates the activity. With code 1000 and
 * a formatted address, it stores the full address, a shortened name, the queried coordinates and a
 * zoomLevel raised by one, then shows the name in the address label. Forward-geocode results are
 * ignored.
 */
package mobile.com.cn.ui.bus.activity;

import android.util.Log;
import android.widget.Toast;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

class RegeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {

	final GetPositionMapActivity host;

	RegeocodeListener(final GetPositionMapActivity host) {
		this.host = host;
	}

	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode) {

	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		if (rCode == 1000) {
			if (result != null && result.getRegeocodeAddress() != null
					&& result.getRegeocodeAddress().getFormatAddress() != null) {
				host.cityName = result.getRegeocodeAddress().getFormatAddress();
				// ix points just past the first match of the marker character. For example, with
				// the marker at index 2, ix is 3 and the first three characters are dropped. If
				// there is no match, indexOf returns -1, ix is 0 and the whole address is kept.
				int ix = host.cityName.indexOf("市") + 1;
				host.addressName = host.cityName.substring(ix);
				// The coordinates come from the query's point, meaning the center that was
				// searched, not from the address result.
				host.latitude = result.getRegeocodeQuery().getPoint()
						.getLatitude();
				host.longitude = result.getRegeocodeQuery().getPoint()
						.getLongitude();
				host.zoomLevel = host.zoomLevel + 1;
				Log.v(host.zoomLevel + "", host.addressName+","+host.latitude+","+host.longitude);
				// 显示解析后的地址
				host.addressView.setText(host.addressName);
			} else {
				Toast.makeText(host, "没有搜索到结果，请重试",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(host, "网络异常，请检查你的网络设置",
					Toast.LENGTH_SHORT).show();
		}

	}
}
