// Stand-in for the AMap location SDK's AMapLocationClientOption. The device stand-in reports one
// fix per startLocation and reads only needAddress (whether the city is reported); the other
// settings are accepted as given.
package com.amap.api.location;

public class AMapLocationClientOption {

	public enum AMapLocationMode {
		Hight_Accuracy
	}

	boolean needAddress = true;

	public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
		return this;
	}

	public AMapLocationClientOption setNeedAddress(boolean needAddress) {
		this.needAddress = needAddress;
		return this;
	}

	public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
		return this;
	}

	public AMapLocationClientOption setWifiActiveScan(boolean wifiActiveScan) {
		return this;
	}

	public AMapLocationClientOption setMockEnable(boolean mockEnable) {
		return this;
	}

	/**
	 * Ignored here, unlike AMap, which repeats fixes at this interval.
	 */
	public AMapLocationClientOption setInterval(long interval) {
		return this;
	}
}
