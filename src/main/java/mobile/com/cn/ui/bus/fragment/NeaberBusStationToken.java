/*
 * Captures the generic type ResponseNeaberBusStation so Gson can parse the nearby-station reply;
 * the fragment field is only stored.
 */
package mobile.com.cn.ui.bus.fragment;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.bus.http.response.ResponseNeaberBusStation;

class NeaberBusStationToken extends
		TypeToken<ResponseNeaberBusStation> {
	final BusOnMapFragment fragment;

	NeaberBusStationToken(BusOnMapFragment fragment) {
		super();
		this.fragment = fragment;
	}
}
