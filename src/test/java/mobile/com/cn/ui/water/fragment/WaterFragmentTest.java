package mobile.com.cn.ui.water.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import mobile.com.cn.ui.AppRun;
import mobile.com.cn.ui.CoreRun;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.water.activity.WaterActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job "water bus home": the piers near the device (relocating when there are none), the favourites tab. */
@RunWith(RobolectricTestRunner.class)
public class WaterFragmentTest {
    /** 天字码头, a pier of both lines. */
    static final double PIER_LAT = 23.1195, PIER_LNG = 113.272;

    private WaterActivity water;

    @Before
    public void setUp() throws Exception {
        CoreRun.freshApp();
    }

    private View page(int position) {
        ViewPager pager = (ViewPager) water.findViewById(R.id.water_viewpager);
        return ((com.alnevex.nutil.control.tab.GciViewPagerAdapter) pager.getAdapter()).pages.get(position).view;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void findsNoPierNearTheDeviceThenRelocatesAndOpensTheNearestPier() throws Exception {
        water = (WaterActivity) AppRun.openModule(CoreRun.enterAsGuest(), "水巴");
        assertTrue(AppRun.visibleTexts(water).contains("实时水巴"));
        View nearby = page(0);
        View empty = nearby.findViewById(R.id.search_tv_nomessage);
        assertTrue(AppRun.waitFor(() -> empty.getVisibility() == View.VISIBLE, 10000));
        assertEquals("附近暂无站点", ShadowToast.getTextOfLatestToast());
        JsonObject asked = CoreRun.sent("water/station/getByCoord").getAsJsonObject("data");
        assertEquals(500, asked.get("range").getAsInt());
        assertTrue(asked.get("withLCheck").getAsBoolean());

        // at the pier, a tap on the empty view locates again and lists it
        AppRun.givePlace(PIER_LAT, PIER_LNG);
        empty.performClick();
        ListView list = (ListView) nearby.findViewById(R.id.search_lv_result);
        assertTrue(AppRun.waitFor(() -> list.getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("天字码头", text(row, R.id.item_search_tv_carNum));
        assertEquals("S1线,S7线", text(row, R.id.item_search_tv_carTrip));

        list.performItemClick(row, 0, 0);
        Intent pier = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("WaterStationMsgActivity", pier.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals("天字码头", pier.getStringExtra("station_msg"));
        assertEquals("9004", pier.getStringExtra("station_id"));
        assertEquals("2", pier.getStringExtra("station_link"));
    }
}
