// Stand-in for the AMap location SDK's AMapLocation: a fix from the device's LocationManager, with
// AMap's error code (0 = success) and the city the run gives.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

	private int errorCode;
	private String errorInfo = "success";
	private String city = "";

	public AMapLocation(Location location) {
		super(location);
	}

	public AMapLocation(int errorCode, String errorInfo) {
		super("lbs");
		this.errorCode = errorCode;
		this.errorInfo = errorInfo;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorInfo() {
		return errorInfo;
	}

	public String getCity() {
		return city;
	}

	void setCity(String city) {
		this.city = city;
	}
}
