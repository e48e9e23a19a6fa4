/*
 * Parcelable description of one bus line ridden in a plan step: the AMap stations passed, the line
 * id and name, and wait counters, with busCount starting at -2 until it is filled. Fields cross
 * the Parcel in a fixed order: line id, station list, name, busCount, busTime, then
 * getWaitTimeStation. The Parcel constructor must read them in that same order.
 */
package mobile.com.cn.ui.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.busline.BusStationItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Bus方案 的 每一步
 */
public class BusTextItemModel implements Parcelable {
	 
	/**
	 * 上车之后经过的车站
	 */
	public List<BusStationItem> busStationList = new ArrayList<BusStationItem>();// 这是高德路线的东西
 
	/**
	 * 公交线路id
	 */
	public String busMapLineid;
	/**
	 * 公交路线的名字。
	 */
	public String busLineName;
	/**
	 * 根据地图id得到班车的索引，等待索取 这个是公交车站向前推进的站数
	 */
	public int busCount = -2;

	/**
	 * 根据地图id得到班车的时间，等待索取 这个是在1站内的时间
	 */
	public int busTime;
	
	
	/**
	 * 这个是我自定义的，记录开始计算等待时间，是在哪一站开始计算的。。
	 * 第一次获取到车站的第几站，然后在用第二次获取车站依次和他比较。
	 */
	public int getWaitTimeStation = 0;
	

	public static final Creator<BusTextItemModel> CREATOR = new Creator<BusTextItemModel>() {

		@Override
		public BusTextItemModel createFromParcel(Parcel source) {
			return new BusTextItemModel(source);
		}

		@Override
		public BusTextItemModel[] newArray(int size) {
			return new BusTextItemModel[size];
		}
	};

	BusTextItemModel(Parcel source) {
		busMapLineid = source.readString();
		// Appends into the list created by the field initializer and resolves BusStationItem
		// through its class loader.
		source.readList(busStationList, BusStationItem.class.getClassLoader());

		busLineName = source.readString();
		busCount = source.readInt();
		busTime = source.readInt();
		getWaitTimeStation = source.readInt();

	}

	public BusTextItemModel() {

	}

	@Override
	public int describeContents() {
		// Zero, because nothing here holds file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeString(busMapLineid);
		dest.writeList(busStationList);
		dest.writeString(busLineName);
		dest.writeInt(busCount);
		dest.writeInt(busTime);
		dest.writeInt(getWaitTimeStation);
	}

}
