// Stand-in for the AMap search SDK's BusStationItem (a bus stop, parcelable), built from the
// shared data file by SearchData.
package com.amap.api.services.busline;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class BusStationItem implements Parcelable {

	private final String busStationId;
	private final String busStationName;
	private final LatLonPoint latLonPoint;
	private final String adCode;
	private final List<BusLineItem> busLineItems = new ArrayList<BusLineItem>();

	public BusStationItem(String busStationId, String busStationName, LatLonPoint latLonPoint, String adCode) {
		this.busStationId = busStationId;
		this.busStationName = busStationName;
		this.latLonPoint = latLonPoint;
		this.adCode = adCode;
	}

	public String getBusStationId() {
		return busStationId;
	}

	public String getBusStationName() {
		return busStationName;
	}

	public LatLonPoint getLatLonPoint() {
		return latLonPoint;
	}

	public String getAdCode() {
		return adCode;
	}

	/** The data file holds one city and no city code apart from its adcode. */
	public String getCityCode() {
		return adCode;
	}

	/** Filled by a station search: the lines (one per direction) stopping here. */
	public List<BusLineItem> getBusLineItems() {
		return busLineItems;
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(busStationId);
		dest.writeString(busStationName);
		dest.writeParcelable(latLonPoint, flags);
		dest.writeString(adCode);
	}

	public static final Creator<BusStationItem> CREATOR = new Creator<BusStationItem>() {
		@Override
		public BusStationItem createFromParcel(Parcel source) {
			return new BusStationItem(source.readString(), source.readString(),
					(LatLonPoint) source.readParcelable(LatLonPoint.class.getClassLoader()), source.readString());
		}

		@Override
		public BusStationItem[] newArray(int size) {
			return new BusStationItem[size];
		}
	};
}
