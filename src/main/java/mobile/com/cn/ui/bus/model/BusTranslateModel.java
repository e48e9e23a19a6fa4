/*
 * Parcelable summary of one bus transfer plan as shown to the user: the title, the AMap BusPath,
 * time and distance strings, start and end names and points, and the ordered BusPlanSetpModel
 * steps. A plan is written with writeToParcel and rebuilt through CREATOR, which calls the Parcel
 * constructor. Both walk the same field order, so a change to one must be mirrored in the other.
 */
package mobile.com.cn.ui.bus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;

import java.util.ArrayList;
import java.util.List;

/**
 * 最终显示的步骤要展示
 */
public class BusTranslateModel implements Parcelable {
    /**
     * 公交换乘标题
     */
    public String busTitle;
    /**
     * 公交路线。高德地图返回的东西 <span style="color:red">//步骤有行车、步行、为bus、进站、出站。</span>
     */
    public BusPath buspath;
    /**
     * 时间
     */
    public String Time;
    /**
     * 公里
     */
    public String Long;
    /**
     * 步行公里
     */
    public String walkLong;

    public int Number;

    public String StartName;
    public String EndName;

    public List<BusPlanSetpModel> steps = new ArrayList<BusPlanSetpModel>();

    public LatLonPoint StartLaLon;
    public LatLonPoint EndLaLon;

    public static final Creator<BusTranslateModel> CREATOR = new Creator<BusTranslateModel>() {

        @Override
        public BusTranslateModel createFromParcel(Parcel source) {
            return new BusTranslateModel(source);
        }

        @Override
        public BusTranslateModel[] newArray(int size) {
            return new BusTranslateModel[size];
        }
    };

    BusTranslateModel(Parcel source) {
        busTitle = source.readString();
        buspath = source.readParcelable(BusPath.class.getClassLoader());
        Time = source.readString();
        Long = source.readString();
        walkLong = source.readString();
        Number = source.readInt();
        StartName = source.readString();
        EndName = source.readString();
        // Appends into the empty list from the field initializer. Each step is rebuilt through
        // BusPlanSetpModel's own CREATOR, which in turn rebuilds its BusTextItemModel list.
        source.readList(steps, BusPlanSetpModel.class.getClassLoader());
        StartLaLon = source.readParcelable(LatLonPoint.class
                .getClassLoader());
        EndLaLon = source.readParcelable(LatLonPoint.class
                .getClassLoader());
    }

    /**
     * Used when a plan is built by hand; steps starts empty and the other fields keep their
     * defaults.
     */
    public BusTranslateModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(busTitle);
        dest.writeParcelable(buspath, flags);
        dest.writeString(Time);
        dest.writeString(Long);
        dest.writeString(walkLong);
        dest.writeInt(Number);
        dest.writeString(StartName);
        dest.writeString(EndName);
        // writeList stores each step as a Parcelable value, so a null entry comes back as null.
        dest.writeList(steps);
        dest.writeParcelable(StartLaLon, flags);
        dest.writeParcelable(EndLaLon, flags);

    }
}
