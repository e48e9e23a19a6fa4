// Stand-in for the AMap location SDK's AMapLocationClient (a device): it reports the place the run
// gives to Android's LocationManager (last known GPS, else network fix; under Robolectric set it
// with ShadowLocationManager) and the city in the system property "amap.location.city". With no
// place it reports error code 12 (no permission) or 13 (no fix), as AMap does. The listener is
// called on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

	private final Context context;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private AMapLocationClientOption option = new AMapLocationClientOption();
	private AMapLocationListener listener;

	public AMapLocationClient(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public void setLocationOption(AMapLocationClientOption option) {
		this.option = option;
	}

	public void setLocationListener(AMapLocationListener listener) {
		this.listener = listener;
	}

	public void unRegisterLocationListener(AMapLocationListener listener) {
		if (this.listener == listener) {
			this.listener = null;
		}
	}

	/**
	 * Reports one fix per call, unlike AMap, which keeps reporting at the option's interval unless
	 * once-location is set.
	 */
	public void startLocation() {
		final AMapLocation location = locate();
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				AMapLocationListener l = listener;
				if (l != null) {
					l.onLocationChanged(location);
				}
			}
		});
	}

	private AMapLocation locate() {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Location fix = null;
		try {
			if (manager != null) {
				fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
				if (fix == null) {
					fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
				}
			}
		} catch (SecurityException e) {
			return new AMapLocation(12, "缺少定位权限");
		}
		if (fix == null) {
			return new AMapLocation(13, "定位失败，没有可用的定位结果");
		}
		AMapLocation location = new AMapLocation(fix);
		if (option.needAddress) {
			location.setCity(System.getProperty("amap.location.city", ""));
		}
		return location;
	}
}
