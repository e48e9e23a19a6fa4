/*
 * Holds one station's context, name and wait time list, so every listener made for that station's
 * line entries reads the same data. createClickListener ties a listener to one list index, or to
 * -1 for the "more" entry.
 */
package mobile.com.cn.ui.bus.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

import mobile.com.cn.ui.bus.model.BusPlanWaitTimeModel;

public class StationClickFactory {
    Context context;
    String stationName;
    List<BusPlanWaitTimeModel> waitTimes;

    StationClickFactory(Context context, String stationName,
                        List<BusPlanWaitTimeModel> waitTimes) {
        this.context = context;
        this.stationName = stationName;
        this.waitTimes = waitTimes;
    }

    public  View.OnClickListener createClickListener(int index) {
        return new PlanItemClickListener(this,index);
    }
}
