/*
 * Handles reverse-geocode replies started by CameraChangeListener. On success it saves the
 * shortened address and the queried point in the fragment, increments stationIndex, and puts the
 * address into the start text on the UI thread. A success code with no address shows a retry
 * toast, and other codes queue MapErrorToastTask. Forward geocode replies are ignored.
 */
package mobile.com.cn.ui.bus.fragment;

import android.util.Log;
import android.widget.Toast;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener;
import com.amap.api.services.geocoder.RegeocodeResult;

import java.util.List;

import com.alnevex.nutil.Logger;

class RegeocodeListener implements OnGeocodeSearchListener {

	final BusOnMapFragment fragment;
	
	RegeocodeListener(BusOnMapFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode) {
		
	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		
		Logger.debug("BusOnMapFragment","逆地理查询");
		
		if (rCode == 1000) {
			if (result != null && result.getRegeocodeAddress() != null
					&& result.getRegeocodeAddress().getFormatAddress() != null) {
				String addressName = result.getRegeocodeAddress()
						.getFormatAddress();
				// Only the text after the first "市" is kept: "A省B市C路" gives "C路"; without "市",
				// indexOf returns -1, so the whole string is kept.
				addressName = addressName.substring(addressName.indexOf("市") + 1);
				fragment.address = addressName;
				// The centre is taken from the query point, so it matches the camera target sent
				// in the query, not the returned address.
				fragment.centerLatitude = result.getRegeocodeQuery().getPoint()
						.getLatitude();
				fragment.centerLongitude = result.getRegeocodeQuery().getPoint()
						.getLongitude();
				fragment.stationIndex = fragment.stationIndex + 1;
				Log.v("BusOnMapFragment", "逆邻查询后经纬:" + addressName + ","
						+ fragment.centerLatitude + "," + fragment.centerLongitude);
				List<?> businessAreas = result.getRegeocodeAddress()
						.getBusinessAreas();
				for (int i = 0; i < businessAreas.size(); i++) {
					Log.v(i + "", "businessAreas," + businessAreas.get(i));
				}
				// The runnable reads fragment.address, so this assignment above must come first.
				fragment.activity.runOnUiThread(new UpdateAddressRunnable(this));
			} else {
				Toast.makeText(fragment.activity, "没有搜索到结果，请重试",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			fragment.activity.postTask(new MapErrorToastTask(this, rCode));
		}
	}
}
