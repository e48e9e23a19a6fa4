/*
 * Robolectric tests for WeatherActivity, opened either from MainActivity's weather header or
 * directly, against StandInServer. After opening, a test waits until the temperature reads "22"
 * (Guangzhou). It then checks the displayed texts, the seven-day list and trend data, and the city
 * sent in each weather/all request. Pull-to-refresh is driven by raw touch events. The server can
 * be stopped and restored to reach the no-network view, and web pages are checked through the
 * intents they start.
 */
package mobile.com.cn.ui.weather;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import mobile.com.cn.ui.AppRun;
import mobile.com.cn.ui.CoreRun;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.appdata.AppData;
import mobile.com.cn.ui.ui.activity.MainActivity;
import mobile.com.cn.ui.ui.activity.WebActivity;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job "weather": the city's weather from the main screen's header, the coming days, pull to refresh, a life index;
 * another city from the server's list; the live, satellite and weather-world pages; the no-network view and its retry.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherActivityTest {
    /**
     * Set by openFromMain or open(); the text helpers and pull targets read from it.
     */
    private WeatherActivity weather;

    @Before
    public void setUp() throws Exception {
        CoreRun.freshApp();
    }

    private String text(int id) {
        return ((TextView) weather.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the weather header on a freshly set-up MainActivity; AppRun.startNext then returns
     * the activity that was started, which must be a WeatherActivity.
     */
    private WeatherActivity openFromMain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_Linea_weather).performClick();
        Activity next = AppRun.startNext();
        assertTrue(next instanceof WeatherActivity);
        return (WeatherActivity) next;
    }

    /**
     * One gesture at x 0: down at y from, a move to y to 10 ms later, and up at y to. A pull from
     * 100 to 800 moves 700 pixels, which the tests rely on to trigger a refresh.
     */
    private void pull(View view, int from, int to) {
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, from, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 0, to, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 0, to, 0));
    }

    @Test
    public void showsTheCitysWeatherTheComingDaysRefreshesAndExplainsAnIndex() throws Exception {
        weather = openFromMain();
        assertTrue(AppRun.waitFor(() -> "22".equals(text(R.id.weather_temp)), 10000));
        assertEquals("59287", CoreRun.sent("weather/all").getAsJsonObject("data").get("city").getAsString());
        assertEquals("广州", text(R.id.weather_cityname));
        // The message argument prints the actual text if it does not match the HH:MM pattern.
        assertTrue(text(R.id.weather_update), text(R.id.weather_update).matches("更新于:\\d\\d:\\d\\d"));
        assertEquals("2级", text(R.id.weather_windscale));
        assertEquals("8km/h", text(R.id.weather_windspeed));
        assertEquals("北", text(R.id.weather_winddirection));
        assertEquals("62%", text(R.id.weather_humidity));
        assertEquals("1016hPa", text(R.id.weather_pressure));
        assertEquals("58", text(R.id.weather_quality));
        assertEquals("良", text(R.id.weather_evaluation));
        // the level is the two characters after "级"; without one, the first two
        assertEquals("弱，", text(R.id.weather_uv));
        assertEquals("良好", text(R.id.weather_traffic));
        assertEquals("较舒", text(R.id.weather_dressing));

        // seven coming days, today first and opened; a tap opens another day and closes the first
        LinearLayoutForListView days = (LinearLayoutForListView) weather.findViewById(R.id.weather_future_lv);
        // One child view per coming day; the list adds rows directly rather than through an
        // adapter.
        assertEquals(7, days.getChildCount());
        View today = days.getChildAt(0), third = days.getChildAt(2);
        assertEquals("今天", text(today, R.id.weather_weekitem));
        assertEquals("24°", text(today, R.id.weather_highitem));
        assertEquals("16°", text(today, R.id.weather_lowitem));
        assertEquals("多云", text(today, R.id.weather_futuredaydescitem));
        assertTrue(text(third, R.id.weather_weekitem).matches("周[一二三四五六日]"));
        assertEquals("晴", text(third, R.id.weather_futurenightitem));
        // Only one day is expanded at a time: opening the third day hides today's details.
        assertEquals(View.VISIBLE, today.findViewById(R.id.weather_future_downLayout).getVisibility());
        third.findViewById(R.id.weather_future_itemLayout).performClick();
        assertEquals(View.VISIBLE, third.findViewById(R.id.weather_future_downLayout).getVisibility());
        assertEquals(View.GONE, today.findViewById(R.id.weather_future_downLayout).getVisibility());
        // the trend of highs and lows over the seven days, with a date under each
        assertEquals("[24, 23, 24, 25, 22, 21, 22]", weather.tempHigh.toString());
        assertEquals("[16, 15, 15, 17, 18, 16, 14]", weather.tempLow.toString());
        // max is the highest of the highs, 25 on the fourth day, and min is the lowest of the
        // lows, 14 on the last day.
        assertEquals(25, weather.max);
        assertEquals(14, weather.min);
        TextView firstDate = (TextView) ((LinearLayout) weather.findViewById(R.id.date)).getChildAt(0);
        // Each date label under the trend is the day name, a newline, and the same date the day's
        // row shows.
        assertEquals("今天\n" + text(today, R.id.weather_dateitem), firstDate.getText().toString());

        // pulled down far enough, the header tells the last refresh and the weather is asked again
        pull(weather.refreshView, 100, 800);
        // The refresh state is read right after the release; the wait below expects it to go back
        // to 1 once the reload is done.
        assertEquals(4, weather.refreshView.refreshState);
        TextView updated = (TextView) weather.refreshView.findViewById(R.id.pull_to_refresh_updated_at);
        assertEquals("上次刷新：" + AppData.lastRefreshTime, updated.getText().toString());
        // Two weather/all requests: the opening load and this pull.
        assertTrue(AppRun.waitFor(() -> CoreRun.sentCount("weather/all") == 2 && weather.refreshView.refreshState == 1, 10000));
        assertEquals(7, days.getChildCount());

        // a life index opens its dialog with the whole text
        weather.findViewById(R.id.weather_layout_uv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("紫外线指数", ((TextView) dialog.findViewById(R.id.weather_index_dialog_title)).getText().toString());
        // The dialog shows the full index text, while the tile above showed only "弱，".
        assertEquals("2级弱，可适当涂抹低倍数防晒霜。", ((TextView) dialog.findViewById(R.id.weather_index_dialog_text)).getText().toString());
    }

    /**
     * Opens the weather screen without MainActivity, for tests that do not need the header.
     */
    private WeatherActivity open() {
        return weather = Robolectric.buildActivity(WeatherActivity.class).setup().get();
    }

    @Test
    public void anotherCityFromTheServersListShowsItsWeatherAndIsRefreshed() throws Exception {
        open();
        assertTrue(AppRun.waitFor(() -> "22".equals(text(R.id.weather_temp)), 10000));
        weather.findViewById(R.id.weather_cityname).performClick();
        // The dialog is awaited because the city list comes from the server.
        assertTrue(AppRun.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000));
        AlertDialog cities = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("选择地区", shadowOf(cities).getTitle().toString());
        assertEquals("深圳", shadowOf(cities).getItems()[1].toString());
        shadowOf(cities).clickOnItem(1);
        assertEquals("深圳", text(R.id.weather_cityname));
        assertTrue(AppRun.waitFor(() -> "24".equals(text(R.id.weather_temp)), 10000));
        // Choosing Shenzhen changes the city code sent from 59287 to 59493.
        assertEquals("59493", CoreRun.sent("weather/all").getAsJsonObject("data").get("city").getAsString());
        // its own life indices and seven days, the trend drawn over them
        assertEquals("中等", text(R.id.weather_uv));
        assertEquals("较好", text(R.id.weather_traffic));
        assertEquals("[25, 25, 24, 23, 24, 25, 26]", weather.tempHigh.toString());
        // Draws the trend view for Shenzhen's data onto a 720×400 bitmap; nothing is asserted, so
        // the step only fails if drawing throws.
        weather.findViewById(R.id.weather_trend).draw(new Canvas(Bitmap.createBitmap(720, 400, Bitmap.Config.ARGB_8888)));
        // a pull refreshes the city shown
        pull(weather.refreshView, 100, 800);
        // Three requests: the opening load, the city change and this pull. The last one must keep
        // the chosen city.
        assertTrue(AppRun.waitFor(() -> CoreRun.sentCount("weather/all") == 3, 10000));
        assertEquals("59493", CoreRun.sent("weather/all").getAsJsonObject("data").get("city").getAsString());
    }

    @Test
    public void liveSatelliteAndWeatherWorldPagesOpenInTheWebScreen() throws Exception {
        open();
        String base = StandInServer.baseUrl();
        weather.findViewById(R.id.weather_radio).performClick();
        assertEquals(base + "/gzweixin/wap/sk_ldt.jsp", page());
        weather.findViewById(R.id.weather_satellite).performClick();
        assertEquals(base + "/gzweixin/wap/sk_wxyt.jsp", page());
        weather.findViewById(R.id.weatherworld_ib).performClick();
        // The weather-world button, unlike the two pages above, is followed into WebActivity to
        // check the URL its web view loaded.
        Activity web = AppRun.startNext();
        assertTrue(web instanceof WebActivity);
        assertEquals(base + "/wap/weather.jsp", shadowOf((android.webkit.WebView) web.findViewById(R.id.web_wv_content)).getLastLoadedUrl());
    }

    /**
     * Takes the next started intent, checks that it targets WebActivity and returns its web_url
     * extra.
     */
    private String page() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("web_url");
    }

    @Test
    public void withoutNetworkTheRetryViewShowsAndLoadsWhenTapped() throws Exception {
        // Stopping the server before the screen opens makes the first load fail.
        StandInServer.stop();
        open();
        View noLoad = weather.findViewById(R.id.weather_noload);
        // The longer wait allows the failed request time to give up.
        assertTrue(AppRun.waitFor(() -> noLoad.getVisibility() == View.VISIBLE, 15000));
        assertEquals("获取天气信息失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, weather.refreshView.getVisibility());
        // The server is restored before the retry, so the tap reloads the weather and swaps the
        // retry view back for the content.
        CoreRun.serverBack();
        noLoad.performClick();
        assertTrue(AppRun.waitFor(() -> "22".equals(text(R.id.weather_temp)), 10000));
        assertEquals(View.GONE, noLoad.getVisibility());
        assertEquals(View.VISIBLE, weather.refreshView.getVisibility());
    }
}
