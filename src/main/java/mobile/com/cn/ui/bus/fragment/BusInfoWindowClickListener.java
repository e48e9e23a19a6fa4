/*
 * Moves the map camera when a station marker's info window is tapped, using the fragment's
 * marker-to-position map to centre on that station.
 */
package mobile.com.cn.ui.bus.fragment;

import com.amap.api.maps2d.AMap.OnInfoWindowClickListener;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;

import com.alnevex.nutil.Logger;

/**
 * 点击车站气泡事件
 */
class BusInfoWindowClickListener implements OnInfoWindowClickListener{
	
	final BusOnMapFragment fragment;
	
	BusInfoWindowClickListener(BusOnMapFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onInfoWindowClick(Marker marker) {
		Logger.debug("BusOnMapFragment","OnInfoWindowClickListener");
		// The target comes from markerPositions rather than marker.getPosition(); a marker absent
		// from that map yields null here.
		LatLng netLatLng = fragment.markerPositions.get(marker);
		// Zoom 16 is fixed, so every tap resets the zoom level as well as the centre.
		fragment.aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(netLatLng, 16f));
	}
};
