/*
 * Shifts coordinates by a fixed offset, taking longitude first; fromOffset undoes toOffset.
 */
package mobile.com.cn.ui.map;

import com.amap.api.maps2d.model.LatLng;

public class CoordinateConverter {

	public static LatLng toOffset(double longitude, double latitude) {
		// For example, latitude 30.0 becomes 30.002706 and longitude 120.0 becomes 119.994694.
		return new LatLng(latitude + 0.002706, longitude + (-0.005306));
	}

	public static LatLng fromOffset(double longitude, double latitude) {
		return new LatLng(latitude - 0.002706, longitude - (-0.005306));
	}
}
