/*
 * Robolectric tests that open WaterStationMsgActivity the way the nearby list does, with the
 * pier's id, name and route count as intent extras. They read the route rows, the favourite icon,
 * the activities started and the requests that CoreRun records as sent. Most steps wait on
 * activity fields through AppRun.waitFor and assert that the wait succeeded, so a condition that
 * never becomes true fails the test rather than hanging it.
 */
package mobile.com.cn.ui.water.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import mobile.com.cn.ui.AppRun;
import mobile.com.cn.ui.CoreRun;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.appdata.UserData;
import mobile.com.cn.ui.http.HttpConfig;

import static mobile.com.cn.ui.CoreRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job "pier": the routes through a pier with their next boats, refresh, favourite, a route opened. */
@RunWith(RobolectricTestRunner.class)
public class WaterStationMsgActivityTest {
    /**
     * Each test assigns this before reading it; rows() and collectIcon() always read whichever
     * pier screen was opened last.
     */
    private WaterStationMsgActivity pier;

    @Before
    public void setUp() throws Exception {
        // The request counts asserted later, such as two getByStation requests after one refresh
        // or retry, rely on the opening load having sent exactly one.
        CoreRun.freshApp();
    }

    /** The pier screen as the nearby list opens it. */
    static WaterStationMsgActivity open(String id, String name, String link) {
        // station_msg carries the pier's name and station_link carries its route count; the first
        // test passes "2" and then expects 途径2条线路 on screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaterStationMsgActivity.class)
                .putExtra("station_msg", name).putExtra("station_id", id).putExtra("station_link", link);
        // setup() takes the activity through create, start and resume, so its first load has
        // already begun when this returns.
        return Robolectric.buildActivity(WaterStationMsgActivity.class, intent).setup().get();
    }

    /** Each row as "route terminal state", the state being the stops the next boat is away, 已到站 or 未发车. */
    private List<String> rows() {
        List<String> out = new ArrayList<String>();
        ListView list = pier.routeList;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView builds a new row on every call, so each row shows the adapter's
            // current data.
            View row = list.getAdapter().getView(i, null, list);
            // A visible not-started view takes precedence over a visible arrived view; when both
            // are hidden, the stop count is used, so a station text of "2" gives 还有2站.
            String state = row.findViewById(R.id.item_station_tv_notstart).getVisibility() == View.VISIBLE ? "未发车"
                    : row.findViewById(R.id.item_station_tv_here).getVisibility() == View.VISIBLE ? "已到站"
                    : "还有" + text(row, R.id.item_station_tv_station) + "站";
            // For example "S1线 中大码头 还有2站": the route, the terminal, then the state.
            out.add(text(row, R.id.item_station_tv_carNum) + " " + text(row, R.id.item_station_tv_pass) + " " + state);
        }
        return out;
    }

    private int collectIcon() {
        // The shadow records which drawable resource the icon was loaded from, so it can be
        // compared with R.drawable.collection or collection_press.
        return shadowOf(pier.collectIcon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTheRoutesWithTheirNextBoatsRefreshesAsksAGuestToLogInAndOpensARoute() throws Exception {
        // In this test a stored user with id 0 is treated as a guest: the favourite tap below asks
        // them to log in.
        UserData.updateUserData(HttpConfig.gson.fromJson("{\"id\":0,\"tel\":\"00000000000\"}", UserData.class));
        pier = open("9004", "天字码头", "2");
        // The list's click listener is used as the sign that the routes have loaded.
        assertTrue(AppRun.waitFor(() -> pier.routeList.getOnItemClickListener() != null, 10000));
        assertTrue(AppRun.visibleTexts(pier).containsAll(java.util.Arrays.asList("站点信息", "天字码头", "途径2条线路")));
        assertEquals("[S1线 中大码头 还有2站, S1线 芳村码头 未发车, S7线 广州塔码头 还有1站, S7线 西堤码头 未发车]", rows().toString());

        pier.findViewById(R.id.station_reflash).performClick();
        // The second request comes from the refresh; the first came from opening the screen.
        assertTrue(AppRun.waitFor(() -> CoreRun.sentCount("water/runbus/getByStation") == 2, 5000));
        AppRun.settle(300);
        assertEquals(4, rows().size());

        // a guest's favourite asks to log in first
        pier.findViewById(R.id.custom_rela_right_single).performClick();
        AppRun.settle(100);
        AlertDialog dialog = CoreRun.messageDialog();
        assertEquals("该功能需登录后使用", CoreRun.text(dialog, R.id.dialog_message));
        dialog.findViewById(R.id.dialog_btn_right).performClick();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("mobile.com.cn.ui.ui.activity.LoginActivity", login.getComponent().getClassName());
        // Sending the guest to log in must not also save the favourite.
        assertEquals(0, CoreRun.sentCount("user/userCollect/add"));

        // a route row opens that route in its direction
        pier.routeList.performItemClick(pier.routeList.getAdapter().getView(1, null, pier.routeList), 1, 1);
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WaterRouteActivity.class.getName(), route.getComponent().getClassName());
        assertEquals("S1线", route.getStringExtra("line_name"));
        assertEquals("20001", route.getStringExtra("line_id"));
        assertEquals("1", route.getStringExtra("line_direction"));
    }

    @Test
    public void aUsersFavouriteIsSavedShownOnReturnAndRemoved() throws Exception {
        // The returned uid must match the uid sent with the favourite.
        int uid = CoreRun.logIn("13800000011", "secret11");
        pier = open("9004", "天字码头", "2");
        assertTrue(AppRun.waitFor(() -> pier.routeList.getOnItemClickListener() != null, 10000));
        // The icon is read only after the screen has had time to finish its favourite lookup.
        AppRun.settle(500);
        assertEquals(R.drawable.collection, collectIcon());

        pier.findViewById(R.id.custom_rela_right_single).performClick();
        assertTrue(AppRun.waitFor(() -> pier.collected, 5000));
        assertEquals(R.drawable.collection_press, collectIcon());
        // sent returns the recorded body of that request; its "data" object holds the favourite's
        // fields.
        JsonObject added = CoreRun.sent("user/userCollect/add").getAsJsonObject("data");
        assertEquals(uid, added.get("uid").getAsInt());
        assertEquals(5, added.get("type").getAsInt());
        assertEquals("10005", added.get("moduleno").getAsString());
        assertEquals("9004", added.get("resid").getAsString());
        assertEquals("天字码头", added.get("title").getAsString());
        // The content matches the "途径…条线路" text built from the route-count extra.
        assertEquals("途径2条线路", added.get("content").getAsString());

        // opened again, the pier shows as a favourite; a tap removes it on the server
        pier = open("9004", "天字码头", "2");
        // On a new open, collectId is only above zero once the saved favourite has been found, and
        // the cancel below needs that id.
        assertTrue(AppRun.waitFor(() -> pier.collected && pier.collectId > 0, 10000));
        assertEquals(R.drawable.collection_press, collectIcon());
        AppRun.settle(600);
        pier.findViewById(R.id.custom_rela_right_single).performClick();
        assertTrue(AppRun.waitFor(() -> !pier.collected, 5000));
        assertEquals(R.drawable.collection, collectIcon());
        // The cancel request must carry the same id that was found on opening.
        assertEquals(pier.collectId, CoreRun.sent("user/userCollect/cancel").getAsJsonObject("data").get("id").getAsInt());
    }

    @Test
    public void anUnknownPierShowsNoRoutesAndItsViewRetries() throws Exception {
        // With no route count, the route-count text is expected to stay hidden.
        pier = open("9999", "无名码头", null);
        assertTrue(AppRun.waitFor(() -> pier.noRouteText.getVisibility() == View.VISIBLE, 10000));
        assertEquals("暂无线路列表", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, pier.passTripText.getVisibility());
        // Tapping the no-route view sends the route request again, which makes the second one
        // counted below.
        pier.noRouteText.performClick();
        assertTrue(AppRun.waitFor(() -> CoreRun.sentCount("water/routeStation/getByStation") == 2, 5000));
        assertEquals("9999", CoreRun.sent("water/routeStation/getByStation").getAsJsonObject("data").get("stationNameId").getAsString());
    }
}
