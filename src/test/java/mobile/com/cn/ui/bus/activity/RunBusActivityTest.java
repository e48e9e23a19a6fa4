/*
 * Follows a line's running bus from the line screen into the bus list and on to that bus's
 * stop-by-stop timeline, checking the texts each RecyclerView row binds. Rows are produced by
 * item, which calls the adapter directly, so their content can be read without the list being
 * measured or laid out.
 */
package mobile.com.cn.ui.bus.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobile.com.cn.ui.AppRun;
import mobile.com.cn.ui.CoreRun;
import mobile.com.cn.ui.R;

import static mobile.com.cn.ui.bus.activity.BusRun.row;
import static mobile.com.cn.ui.CoreRun.text;
import static org.junit.Assert.assertEquals;

/** The running buses of a line and one bus's timeline. */
@RunWith(RobolectricTestRunner.class)
public class RunBusActivityTest {

    @Before
    public void setUp() throws Exception {
        CoreRun.freshApp();
    }

    @SuppressWarnings("unchecked")
    private static View item(RecyclerView list, int i) {
        RecyclerView.Adapter a = list.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        return h.itemView;
    }

    @Test
    public void aRunningBusOfTheLineShowsWhenItLeftAndWhenItReachesEachStation() throws Exception {
        BusRouteActivity line = BusRun.openLine("2路", "10002");
        // a bus is on its way from 解放北路 to 广园中路
        row(line.routeListView, 2).findViewById(R.id.passRunBus_Layout).performClick();
        RunBusActivity buses = (RunBusActivity) AppRun.nextScreen();
        assertEquals("广州火车站--白云公园", text(buses, R.id.runbus_tv_station));
        RecyclerView list = (RecyclerView) buses.findViewById(R.id.runbus_lv_buslist);
        assertEquals(1, list.getAdapter().getItemCount());
        View bus = item(list, 0);
        assertEquals("车牌号：粤A10377", text(bus, R.id.runbus_tv_busNo));
        assertEquals("车辆类型：普通", text(bus, R.id.runbus_tv_busType));

        bus.performClick();
        RunBusTimeLineActivity timeline = (RunBusTimeLineActivity) AppRun.nextScreen();
        AppRun.waitFor(() -> timeline.timelineView.getAdapter() != null, 10000);
        // The timeline screen asks for the bus by id, and the id sent must be that of the one bus
        // listed.
        assertEquals("88102", CoreRun.sent("bus/routeSub/getBySubId").getAsJsonObject("data").get("busId").getAsString());
        RecyclerView stops = timeline.timelineView;
        // Of seven stops, the first shows the planned departure and stop 2 shows as passed. Later
        // stops show minutes to arrival, for example stop 3 in 2 minutes and stop 5 in 8.
        assertEquals(7, stops.getAdapter().getItemCount());
        assertEquals("预计发车:  06:00", text(item(stops, 0), R.id.runbusTimeline_tv_timeText));
        assertEquals("已过此站", text(item(stops, 2), R.id.runbusTimeline_tv_timeText));
        assertEquals("广园中路", text(item(stops, 3), R.id.runbusTimeline_tv_stationName));
        assertEquals("2分钟", text(item(stops, 3), R.id.runbusTimeline_tv_arriveTime));
        assertEquals("后到达此站", text(item(stops, 3), R.id.runbusTimeline_tv_timeText));
        assertEquals("8分钟", text(item(stops, 5), R.id.runbusTimeline_tv_arriveTime));
    }
}
