/*
 * Checks MainActivity against data served by StandInServer. The tests cover guest entry and the
 * update prompt, the module grid with its red new markers, and the weather and congestion figures.
 * They also cover the ad banner, taps on modules and ads, paging of locally saved modules, and
 * what happens with the server stopped, including leaving on a second back press. The helpers
 * text, grid and tap read the main field, so each test assigns it before calling them.
 */
package mobile.com.cn.ui.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnevex.nutil.control.image.ImageLoadingView;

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
import mobile.com.cn.ui.http.rawmodel.ModuleModel;
import mobile.com.cn.ui.util.ModuleUtil;
import mobile.com.cn.ui.util.WeatherIconMapper;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job "main screen": modules, weather, congestion, ads, update prompt, module and ad taps, leaving. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Assigned at the start of each test; text and grid read their views from it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        CoreRun.freshApp();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private GridView grid(int page) {
        return AppRun.moduleGrid(main, page);
    }

    /** Taps the module cell as the user does and returns the screen it asks for (or null). */
    private Intent tap(GridView grid, int position) throws Exception {
        // The cell is built through the adapter so that the click reaches the grid's item listener
        // with a real view, as a finger tap would.
        View cell = grid.getAdapter().getView(position, null, grid);
        grid.performItemClick(cell, position, position);
        AppRun.settle(200);
        // Null when the tap started nothing, as for the login-only module tapped by a guest.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        // Keeps only what follows the last dot, so a component class such as
        // mobile.com.cn.ui.ui.activity.WebActivity yields WebActivity.
        return intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void showsServerModulesWeatherCongestionAdsAndUpdate() throws Exception {
        main = (MainActivity) CoreRun.enterAsGuest();
        // The update prompt arrives after entering, so up to 15 s is allowed before its two
        // buttons are checked.
        assertTrue(AppRun.waitFor(() -> CoreRun.dialogTexts().contains("新版本"), 15000));
        assertTrue(CoreRun.dialogTexts().toString(), CoreRun.dialogTexts().containsAll(java.util.Arrays.asList("立即更新", "暂不更新")));
        GridView grid = grid(0);
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) names.add(((ModuleModel) grid.getAdapter().getItem(i)).mname);
        assertEquals("[实时公交, 水巴, 路况, 天气, 个人中心, 出行资讯]", names.toString());
        // Of the first two modules, only the second (水巴) shows the red new marker; the first has
        // it hidden.
        assertEquals(View.GONE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.ap_grid_iv_red).getVisibility());
        assertEquals(View.VISIBLE, grid.getAdapter().getView(1, null, grid).findViewById(R.id.ap_grid_iv_red).getVisibility());
        // Six modules fit on one page, so a single dot is shown.
        assertEquals(1, ((LinearLayout) main.findViewById(R.id.main_liner_dot)).getChildCount());
        assertEquals("22℃", text(R.id.main_tv_av_temp));
        assertEquals("24/16℃", text(R.id.main_tv_height_temp));
        // The icon is compared by resource id, through the app's own mapper for code 01.
        assertEquals(new WeatherIconMapper().getWeatherIcon("01"),
                shadowOf(((ImageView) main.findViewById(R.id.main_iv_weather_ico)).getDrawable()).getCreatedFromResId());
        assertEquals("5.6", text(R.id.main_tv_traffic));
        assertEquals("轻度拥堵", text(R.id.main_tv_jam));
        assertEquals("24.3km/h", text(R.id.main_tv_speed));
        assertEquals("城区路况：", text(R.id.main_tv_area));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ad_rollpagerview).getVisibility());
        List<View> ads = new ArrayList<View>();
        find(main.findViewById(R.id.ad_rollpagerview), ads);
        assertFalse(ads.isEmpty());
        // Every clickable picture in the banner must load one of the two ad images.
        for (View ad : ads) assertTrue(((ImageLoadingView) ad).getUrlPath().matches(".*/xxt_img/ad_(water|bus).png"));
    }

    @Test
    public void moduleTapsOpenTheirScreensAndAGuestIsAskedToLogIn() throws Exception {
        main = (MainActivity) CoreRun.enterAsGuest();
        assertTrue(AppRun.waitFor(() -> CoreRun.messageDialog() != null, 15000));
        // The update prompt is dismissed before the module taps; the right button is the one noted
        // as 暂不更新.
        CoreRun.messageDialog().findViewById(R.id.dialog_btn_right).performClick(); // 暂不更新
        GridView grid = grid(0);
        assertEquals("BusTabActivity", target(tap(grid, 0)));
        assertEquals("WaterActivity", target(tap(grid, 1)));
        // Tapping the second module clears its isnew flag in the locally stored module list.
        assertEquals(0, new ModuleUtil(main).getModules().get(1).isnew);
        assertEquals("TrafficMapActivity", target(tap(grid, 2)));
        assertEquals("WeatherActivity", target(tap(grid, 3)));
        Intent web = tap(grid, 5);
        assertEquals("WebActivity", target(web));
        assertEquals("出行资讯", web.getStringExtra("web_name"));
        assertEquals(StandInServer.baseUrl() + "/xxt_app/news/index", web.getStringExtra("web_url"));

        // Module 4 needs a login: for a guest the tap starts nothing and opens a message dialog,
        // whose right button leads to LoginActivity.
        assertNull(tap(grid, 4));
        AlertDialog dialog = CoreRun.messageDialog();
        assertEquals("该功能需登录后使用", CoreRun.text(dialog, R.id.dialog_message));
        dialog.findViewById(R.id.dialog_btn_right).performClick();
        assertEquals("LoginActivity", target(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
    }

    @Test
    public void adTapCountsTheClickAndOpensItsPage() throws Exception {
        main = (MainActivity) CoreRun.enterAsGuest();
        // adAdapter is set once the ads have loaded; before that the banner holds no clickable
        // pictures to find.
        assertTrue(AppRun.waitFor(() -> main.adAdapter != null, 10000));
        List<View> ads = new ArrayList<View>();
        find(main.findViewById(R.id.ad_rollpagerview), ads);
        assertFalse(ads.isEmpty());
        // the ad shown is told by its picture: 301 水巴 (ad_water), 302 公交 (ad_bus)
        String id = ((ImageLoadingView) ads.get(0)).getUrlPath().endsWith("ad_water.png") ? "301" : "302";
        ads.get(0).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("WebActivity", target(page));
        assertEquals(StandInServer.baseUrl() + "/xxt_app/ad/" + id, page.getStringExtra("web_url"));
        // The click is counted on the server asynchronously and must reach exactly one for the ad
        // id worked out from the picture.
        assertTrue(AppRun.waitFor(() -> StandInServer.adClicks(id) == 1, 5000));
    }

    /**
     * Depth-first walk that collects every ImageLoadingView with a click listener, so only
     * tappable ad pictures are counted.
     */
    private static void find(View v, List<View> out) {
        if (v instanceof ImageLoadingView && v.hasOnClickListeners()) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void modulesArePagedByNineWithADotEach() throws Exception {
        List<ModuleModel> modules = new ArrayList<ModuleModel>();
        // Eleven modules: nine fill page 0 and the remaining two (模块10, 模块11) go on page 1, which
        // gives two dots.
        for (int i = 1; i <= 11; i++) {
            ModuleModel m = new ModuleModel();
            m.mname = "模块" + i;
            m.mno = 20000 + i;
            m.sort = i;
            m.url = "";
            m.pic = "";
            modules.add(m);
        }
        // Saved before the activity is built, so setup lays out the grid from these eleven
        // entries.
        new ModuleUtil(RuntimeEnvironment.getApplication()).saveModules(modules);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout dots = (LinearLayout) main.findViewById(R.id.main_liner_dot);
        assertEquals(2, dots.getChildCount());
        assertEquals(9, grid(0).getAdapter().getCount());
        assertTrue(dots.getChildAt(0).isSelected());
        ((ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(1);
        assertEquals(2, grid(1).getAdapter().getCount());
        assertEquals("模块10", ((ModuleModel) grid(1).getAdapter().getItem(0)).mname);
        // Moving the pager to page 1 moves the selection from the first dot to the second.
        assertTrue(dots.getChildAt(1).isSelected() && !dots.getChildAt(0).isSelected());
    }

    @Test
    public void serverDownHidesTheBannerAndBackTwiceLeaves() throws Exception {
        // With the server stopped the ads cannot load and the banner is hidden; serverBack is
        // called before the back presses.
        StandInServer.stop();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AppRun.waitFor(() -> main.findViewById(R.id.ad_rollpagerview).getVisibility() == View.GONE, 10000));
        CoreRun.serverBack();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press only warns with a toast and keeps the activity open; the immediate
        // second press finishes it.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("再按一次返回键退出"));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
