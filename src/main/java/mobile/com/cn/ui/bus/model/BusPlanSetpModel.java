/*
 * Parcelable step of a bus plan, which lets a step travel between Android components inside a
 * Parcel. The Parcel constructor reads the fields in exactly the order writeToParcel writes them.
 * Adding, removing or reordering a field must change both methods together, or every later field
 * is misread. Nested BusTextItemModel items and the AMap LatLonPoint coordinates go through their
 * own Parcelable code.
 */
package mobile.com.cn.ui.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Bus方案 的 每一步
 */
public class BusPlanSetpModel implements Parcelable {
    /**
     * 行车、步行、为bus、进站、出站。
     */
    public int Type;
    /**
     * 路线名称
     */
    public String Start;
    /**
     * 路线距离
     */
    public int Walk;
    /**
     * 上车站
     */
    public String UpStation;
    /**
     * 下车站
     */
    public String DownStation;
    public String BusNum;
    /**
     * readList in the Parcel constructor appends into this list, so it relies on the initializer
     * having already created the list empty.
     */
    public List<BusTextItemModel> busItemList = new ArrayList<BusTextItemModel>();// 这是高德路线的东西

    /**
     * 等待时间。
     */
    public List<BusPlanWaitTimeModel> busWaitTimeList = new ArrayList<BusPlanWaitTimeModel>();
    /**
     * 结束站
     */
    public String End;

    public LatLonPoint upLatLon;
    public LatLonPoint downLatLon;

    /**
     * 这个是等待时间
     */
    public int count;
    /**
     * 乘车时间
     */
    public int time;

    public static final Creator<BusPlanSetpModel> CREATOR = new Creator<BusPlanSetpModel>() {

        @Override
        public BusPlanSetpModel createFromParcel(Parcel source) {
            return new BusPlanSetpModel(source);
        }

        @Override
        public BusPlanSetpModel[] newArray(int size) {
            return new BusPlanSetpModel[size];
        }
    };

    /**
     * Package-private and built from a Parcel by CREATOR. readParcelable yields null wherever
     * writeToParcel wrote a null point.
     */
    BusPlanSetpModel(Parcel source) {
        Type = source.readInt();
        Start = source.readString();
        Walk = source.readInt();
        UpStation = source.readString();
        DownStation = source.readString();
        BusNum = source.readString();
        source.readList(busItemList, BusTextItemModel.class.getClassLoader());
        End = source.readString();

        upLatLon = source.readParcelable(LatLonPoint.class.getClassLoader());
        downLatLon = source.readParcelable(LatLonPoint.class.getClassLoader());
        count = source.readInt();
        time = source.readInt();
    }

    /**
     * For code that fills the public fields directly; both lists start empty.
     */
    public BusPlanSetpModel() {

    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Type);
        dest.writeString(Start);
        dest.writeInt(Walk);
        dest.writeString(UpStation);
        dest.writeString(DownStation);
        dest.writeString(BusNum);
        dest.writeList(busItemList);
        dest.writeString(End);
        dest.writeParcelable(upLatLon, flags);
        dest.writeParcelable(downLatLon, flags);
        dest.writeInt(count);
        dest.writeInt(time);

    }

}
