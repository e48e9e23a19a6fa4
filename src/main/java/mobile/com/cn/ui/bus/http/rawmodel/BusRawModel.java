/*
 * Parcelable bus record of string fields, among them type code t, longitude lo and latitude la.
 * Static helpers map a type code to a category from 0 to 3, then map that category to a drawable
 * or a label. getBusType(String) maps the code, getBusType(List) chooses by list size, and the
 * other two render the category.
 */
package mobile.com.cn.ui.bus.http.rawmodel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import mobile.com.cn.ui.R;

/** 返回站点信息 */
public class BusRawModel implements Parcelable {
	public String i;
	public String si;
	public String t;
	/** 所在的经度 */
	public String lo;
	/** 所在的纬度 */
	public String la;
	/** 等待时间（如已到站就没这项） */
	public String no;
	/** 已走多少站 */
	public String sub;

	/**
	 * Reads the fields in exactly the order writeToParcel writes them; changing either order alone
	 * shifts every later field.
	 */
	protected BusRawModel(Parcel in) {
		i = in.readString();
		si = in.readString();
		t = in.readString();
		lo = in.readString();
		la = in.readString();
		no = in.readString();
		sub = in.readString();
	}

	/**
	 * 
	 * @param mList 根据几个车来判断
	 * @return 0:地图上找不到，1：普通，2：短线 3：快车
	 */
	public static int getBusType(List<BusRawModel> mList) {
		// An empty list gives 0 and one bus uses its own t code, so one bus with t "7" gives 3.
		// Two or more buses give 1 whatever their codes.
		int mCount = mList.size();
		int mType = 0;
		if (mCount <= 1) {
			if (mCount > 0) {
				mType = getBusType(mList.get(0).t);
			}
		} else {
			mType = 1;
		}
		return mType;
	}

	/**
	 * 
	 * @param type 类型type=1，8是普通；2，4，5，6，10，11都是短线；3，7，9都是快车
	 * @return 0:地图上找不到，1：普通，2：短线 3：快车
	 */
	public static int getBusType(String type) {
		int busType = 0;
		// A null type makes this string switch throw NullPointerException; any code not listed
		// leaves the result at 0.
		switch (type) {
		case "1":
		case "8":
			busType = 1;// 普通
			break;
		case "2":
		case "4":
		case "5":
		case "6":
		case "10":
		case "11":
			busType = 2;// 短线
			break;
		case "3":
		case "7":
		case "9":
			busType = 3;// 快车
		default:
			break;
		}
		return busType;
	}

	public static int getBusTypeDrawable(int type) {
		// Category 0 and unknown values keep the normal drawable.
		int drawableId = R.drawable.bus_normal;
		switch (type) {
		case 0:
			break;
		case 1:
			drawableId = R.drawable.bus_normal;
			break;
		case 2:
			drawableId = R.drawable.bus_short;
			break;
		case 3:
			drawableId = R.drawable.bus_fast;
		default:
			break;
		}
		return drawableId;
	}

	public static String getBusTypeString(int type) {
		// Category 0 and unknown values also give the normal label.
		String busTS = "普通";
		switch (type) {
		case 0:
			break;
		case 1:
			busTS = "普通";
			break;
		case 2:
			busTS = "短线";
			break;
		case 3:
			busTS = "快车";
			break;
		default:
			break;
		}
		return busTS;
	}

	public static final Creator<BusRawModel> CREATOR = new Creator<BusRawModel>() {
		@Override
		public BusRawModel createFromParcel(Parcel in) {
			return new BusRawModel(in);
		}

		@Override
		public BusRawModel[] newArray(int size) {
			return new BusRawModel[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(i);
		dest.writeString(si);
		dest.writeString(t);
		dest.writeString(lo);
		dest.writeString(la);
		dest.writeString(no);
		dest.writeString(sub);
	}
}
