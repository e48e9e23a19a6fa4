/*
 * Wraps an AMapLocationClient configured for a high-accuracy single fix. start hooks in a fresh
 * LocationListenerAdapter, which hands each fix to a LocationForwarder that caches it in MapStore
 * and then calls the caller's callback.
 */
package mobile.com.cn.ui.map;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationListener;

public class LocationHelper {
	public AMapLocationClient locationClient = null;
	private AMapLocationListener listener;
	private AMapLocationClientOption locationOption = null;
	
	/**
	 * Package-private; LocationListenerAdapter reads it directly on every fix.
	 */
	LocationCallback callback;
	
	private LocationHelper(Context context) {
		
		locationClient = new AMapLocationClient(context);
		locationOption = new AMapLocationClientOption();
		configureOption();
		
		locationClient.setLocationOption(locationOption);

	}
	
	public static LocationHelper newInstance( Context context )
	{
		// Passes the application context, not the caller's context, to the client.
		return new LocationHelper(context.getApplicationContext());
	}
	
	private void configureOption() {
		locationOption.setLocationMode(AMapLocationMode.Hight_Accuracy);
		locationOption.setNeedAddress(true);
		locationOption.setOnceLocation(true);
		locationOption.setWifiActiveScan(true);
		locationOption.setMockEnable(false);
		locationOption.setInterval(10 * 1000);
	}
	
	private void createListener() {
		listener = new LocationListenerAdapter(this);
	}
	
	/**
	 * 停止定位
	 * 
	 */
	 public void stop() {
		if (locationClient != null && listener != null)
			locationClient.unRegisterLocationListener(listener);
	}

	/**
	 * 开始定位
	 * 
	 */
	public void start( LocationCallback callback ) {
		// The callback must be set before startLocation so the first fix finds it; each start
		// replaces the previous callback and listener.
		this.callback = new LocationForwarder(this, callback);
		createListener();
		locationClient.setLocationListener(listener);
		locationClient.startLocation();
	}
}
