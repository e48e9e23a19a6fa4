/*
 * Checks SearchActivity opened from the main screen, from the water home and directly with
 * search_type 1. The tests check the name sent to bus/getByName or water/getByName, the rows
 * listed, and the station or route screen a tap opens. They also check the history shown for an
 * empty box, which its last row clears, and the refusals for illegal names and an unreachable API.
 * The helpers read the activity's searchEditText, resultAdapter and resultListView fields
 * directly, and they use StandInServer's received count to tell when a search has reached the
 * server.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mobile.com.cn.ui.AppRun;
import mobile.com.cn.ui.CoreRun;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.activity.BusStationMsgActivity;
import mobile.com.cn.ui.ui.model.SearchAllModel;
import mobile.com.cn.ui.util.HistoryUtil;
import mobile.com.cn.ui.water.activity.WaterActivity;
import mobile.com.cn.ui.water.activity.WaterRouteActivity;
import mobile.com.cn.ui.water.activity.WaterStationMsgActivity;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Search from the main screen, the bus tab (search_type 1) and the water bus home (search_type 2): a name finds the
 * server's lines and stations, a tap opens the line or station screen and goes into the history, which shows with
 * an empty box and clears from its last row.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

	@Before
	public void setUp() throws Exception {
		CoreRun.freshApp();
	}

	/**
	 * Builds the activity with search_type as its only extra: 1 as for the bus tab, 2 as for the
	 * water home.
	 */
	private static SearchActivity open(int searchType) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
		intent.putExtra("search_type", searchType);
		return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
	}

	/** Types the name, taps 搜索 and waits for the list to change; returns the names listed. */
	private static List<String> search(SearchActivity activity, String name) throws Exception {
		// Counting requests before the click lets the wait end as soon as one more arrives. The
		// waitFor result is ignored, so a search that sends nothing still returns the list as it
		// stands.
		final int before = StandInServer.received().size();
		activity.searchEditText.setText(name);
		activity.findViewById(R.id.search_btn_search).performClick();
		AppRun.waitFor(() -> StandInServer.received().size() > before, 5000);
		// After the request is seen, settle gives the response time to refill the adapter.
		AppRun.settle(300);
		return names(activity);
	}

	private static List<String> names(SearchActivity activity) {
		List<String> names = new ArrayList<String>();
		// Reads the n field of each SearchAllModel in adapter order.
		for (int i = 0; i < activity.resultAdapter.getCount(); i++)
			names.add(((SearchAllModel) activity.resultAdapter.getItem(i)).n);
		return names;
	}

	private static void tap(SearchActivity activity, int position) {
		ListView list = activity.resultListView;
		// populateItems lays out the rows first, so the click goes through the list's item
		// listener with a real row view.
		shadowOf(list).populateItems();
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	@Test
	public void mainScreenSearchFindsBusLinesAndStationsAndKeepsHistory() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Clearing earlier started intents makes startNext return the screen that this click
		// opens.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		main.findViewById(R.id.main_rela_search).performClick();
		SearchActivity activity = (SearchActivity) AppRun.startNext();
		// The history is cleared so that the later count of two rows holds only this test's entry.
		new HistoryUtil(activity).clearSearchHistory();

		List<String> found = search(activity, "路");
		assertEquals("路", CoreRun.sent("bus/getByName").getAsJsonObject("data").get("name").getAsString());
		// lines first, then the stations whose names hold the word
		assertEquals("2路", found.get(0));
		assertTrue(found.toString(), found.contains("夜21路") && found.contains("解放北路") && found.contains("机场路口"));
		// S1线 does not contain 路, so it must not be listed.
		assertFalse(found.contains("S1线"));

		// The row is looked up by name, since this test fixes only the first entry.
		int row = found.indexOf("解放北路");
		tap(activity, row);
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(BusStationMsgActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("解放北路", next.getStringExtra("station_msg"));
		assertEquals("1003", next.getStringExtra("station_id"));

		// an empty box shows the history, its last row clears it
		activity.searchEditText.setText("");
		// Two rows: the one station tapped above, plus the last row, which clears the history.
		assertEquals(2, activity.resultAdapter.getCount());
		assertEquals("解放北路", names(activity).get(0));
		assertTrue(AppRun.visibleTexts(activity).toString(), AppRun.visibleTexts(activity).contains("解放北路"));
		// Tapping the last row empties the list and the stored type-1 history.
		tap(activity, 1);
		assertEquals(0, activity.resultAdapter.getCount());
		assertTrue(new HistoryUtil(activity).getSearchHistory(1).isEmpty());
	}

	@Test
	public void waterHomeSearchFindsWaterLinesAndPiersOnly() throws Exception {
		WaterActivity water = Robolectric.buildActivity(WaterActivity.class).setup().get();
		water.findViewById(R.id.water_frame_search).performClick();
		SearchActivity activity = (SearchActivity) AppRun.startNext();
		assertTrue(AppRun.visibleTexts(activity).contains("水巴搜索"));
		// For this name the water search lists S7线 and nothing else.
		assertEquals("[S7线]", search(activity, "S7线").toString());
		assertEquals("S7线", CoreRun.sent("water/getByName").getAsJsonObject("data").get("name").getAsString());
		tap(activity, 0);
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(WaterRouteActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("20007", next.getStringExtra("line_id"));
		CoreRun.pause();
		assertEquals("[天字码头]", search(activity, "天字").toString());
		tap(activity, 0);
		next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(WaterStationMsgActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("天字码头", next.getStringExtra("station_msg"));
		assertEquals("9004", next.getStringExtra("station_id"));
		activity.searchEditText.setText("");
		// Both water taps show in the history, while the type-1 history stays empty.
		assertTrue(names(activity).toString(), names(activity).containsAll(Arrays.asList("S7线", "天字码头")));
		assertTrue(new HistoryUtil(activity).getSearchHistory(1).isEmpty());

		// the bus tab finds no water stop
		SearchActivity bus = open(1);
		// A bus-type search for a pier name lists nothing and shows the toast 暂无相关数据.
		assertEquals("[]", search(bus, "天字码头").toString());
		assertEquals("暂无相关数据", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void illegalNameIsRefusedAndNoNetworkIsToldOf() throws Exception {
		SearchActivity activity = open(1);
		int before = StandInServer.received().size();
		activity.searchEditText.setText("2路!");
		activity.findViewById(R.id.search_btn_search).performClick();
		// The ! makes the name illegal; the toast is checked straight away, without waiting.
		assertEquals("请正确输入关键字", ShadowToast.getTextOfLatestToast());

		ShadowToast.reset();
		activity.searchEditText.setText("a b");
		// The keyboard send action goes through the same check, which also refuses a space.
		activity.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEND);
		assertEquals("请正确输入关键字", ShadowToast.getTextOfLatestToast());
		AppRun.settle(300);
		// Neither refused name reached the server.
		assertEquals(before, StandInServer.received().size());

		// no network: the search says so
		System.setProperty("xxt.api.url", "http://127.0.0.1:1");
		// With the API property pointing at port 1 on localhost the search cannot connect; finally
		// restores the server's base URL for later tests.
		try {
			ShadowToast.reset();
			activity.searchEditText.setText("2路");
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
			activity.findViewById(R.id.search_btn_search).performClick();
			AppRun.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
			assertEquals("请检查网络连接是否正常", ShadowToast.getTextOfLatestToast());
		} finally {
			System.setProperty("xxt.api.url", StandInServer.baseUrl());
		}
	}
}
