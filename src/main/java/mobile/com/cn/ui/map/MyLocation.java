/*
 * Pairs an AMap fix with a longitude and latitude shifted by CoordinateConverter. The raw fix
 * stays reachable through getAmLocation, and isValid judges only that raw fix. Instances come only
 * from the two factories, since the constructor is private.
 */
package mobile.com.cn.ui.map;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import com.alnevex.nutil.Logger;

/**
 * A position describes the location of a geo-point.
 * 
 */
public class MyLocation {
    /**
     * The longitude in degrees, +180 means 180 degrees east.
     */
    private double longitude;

    /**
     * The latitude in degrees, +90 means 90 degrees north.
     */
    private double latitude;
    
    /**
	 * 定位的初级信息
	 */
	private AMapLocation amLocation;
	
    
	public AMapLocation getAmLocation() {
		return amLocation;
	}

	/**
	 * False when there is no raw fix, as with fromLatLonPoint. Also false when AMap reports a
	 * nonzero error code or a zero latitude or longitude; these last failures are logged with the
	 * code and info.
	 */
	public boolean isValid() {
		if (amLocation != null) {
			if (amLocation.getErrorCode() != 0|| 
					amLocation.getLatitude() == 0 || amLocation.getLongitude() == 0) {
				Logger.error("WTF", "定位失败："+ amLocation.getErrorCode() +":"+ amLocation.getErrorInfo());
				return false;
			}
			
			return true;
		}
		
		return false;
	}
	
	private MyLocation( AMapLocation amLocation ) {
		this.amLocation = amLocation;
	}
	
	public static MyLocation fromAMapLocation( AMapLocation amLocation )
	{
		MyLocation location = new MyLocation( amLocation );
		// The stored coordinates are shifted, so a raw latitude of 30.0 is kept as 30.002706,
		// while the raw fix keeps its own values.
		LatLng latLng = CoordinateConverter.toOffset(amLocation.getLongitude(), amLocation.getLatitude());
		location.setLongitude(latLng.longitude);
		location.setLatitude(latLng.latitude);
		
		return location;
	}
	
	public static MyLocation fromLatLonPoint( LatLonPoint latLonPoint )
	{
		// No raw fix is kept, so getAmLocation returns null and isValid returns false.
		MyLocation location = new MyLocation( null );
		LatLng latLng = CoordinateConverter.toOffset(latLonPoint.getLongitude(), latLonPoint.getLatitude());
		location.setLongitude(latLng.longitude);
		location.setLatitude(latLng.latitude);
		
		return location;
	}

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }


	@Override
	public String toString() {
		return "MyLocation [longitude=" + longitude + ", latitude=" + latitude
				+ ", amLocation=" + amLocation + "]";
	}


    
}
