/*
 * Tests of WebActivity under Robolectric's ShadowWebView. Each test calls the WebViewClient,
 * WebChromeClient, download listener or JavaScript interface that the screen registered. It then
 * checks the screen's views, the intents it started and the shadow's counters such as reloads and
 * goBack calls. setUp installs an in-memory user with id 7 and tearDown drops it. open builds the
 * screen with a title and a URL. click advances the main looper one second before each tap.
 */
package mobile.com.cn.ui.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mobile.com.cn.ui.AppRun;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.appdata.UserData;
import mobile.com.cn.ui.http.HttpConfig;
import mobile.com.cn.ui.js.UserInfoBridge;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Web pages (help, feedback, web modules, ads, weather): the title and URL come from the intent; reload, back through
 * the page's history and then close; a failed page shows the error view, which reloads; downloads go to Android; the
 * page's script reads the user's request parameters. The WebView loads nothing here: the page's side is played
 * through the clients the screen registers.
 */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
	/**
	 * Never fetched, because the shadow WebView loads nothing; the URL only has to match between
	 * what the screen is given and what it loads.
	 */
	private static final String PAGE = "http://127.0.0.1:1/page.html";

	@Before
	public void setUp() throws Exception {
		AppRun.startServer();
		// The user id 7 here is what the bridge test later expects as uid.
		UserData.updateUserData(HttpConfig.gson.fromJson("{\"id\":7,\"tel\":\"13800000007\",\"uname\":\"小明\"}", UserData.class));
	}

	@After
	public void tearDown() {
		UserData.updateUserData(null); // the next getInstance reads the stored user again
	}

	private static WebActivity open(String url) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
				.putExtra("web_name", "帮助").putExtra("web_url", url);
		return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
	}

	private static void click(View view) {
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // taps within 500 ms of the last are dropped
		view.performClick();
	}

	@Test
	public void feedbackPageReloadsGoesBackThroughItsPagesThenCloses() throws Exception {
		// Reaching feedback through the control screen's suggest row also tests the URL that
		// screen builds.
		ControlActivity control = Robolectric.buildActivity(ControlActivity.class).setup().get();
		// Clears earlier intents so startNext returns the web screen the suggest row opens.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		control.findViewById(R.id.control_rela_suggest).performClick();
		WebActivity web = (WebActivity) AppRun.startNext();
		assertTrue(AppRun.visibleTexts(web).contains("意见反馈"));
		ShadowWebView page = shadowOf(web.webView);
		assertEquals(StandInServer.baseUrl() + "/xxt_app/user/feedback", page.getLastLoadedUrl());
		// The shadow keeps no history of its own; entries must be pushed for back navigation and
		// the close button to react.
		page.pushEntryToHistory(page.getLastLoadedUrl());
		page.getWebChromeClient().onReceivedTitle(web.webView, "意见反馈");
		View close = web.findViewById(R.id.web_tv_close);
		// With one history entry the close button stays hidden.
		assertEquals(View.GONE, close.getVisibility());

		click(web.rightIcon);
		// The title's right icon reloads the page exactly once.
		assertEquals(1, page.getReloadInvocations());

		// a link in the page opens in the screen, with the page headers
		assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web.webView, PAGE));
		assertEquals(PAGE, page.getLastLoadedUrl());
		assertEquals("zh-CN,en-US;q=0.8", page.getLastAdditionalHttpHeaders().get("Accept-Language"));
		page.pushEntryToHistory(PAGE);
		page.getWebChromeClient().onReceivedTitle(web.webView, "page");
		// With a second history entry and a new title, the close button appears.
		assertEquals(View.VISIBLE, close.getVisibility());

		click(web.leftLayout);
		// The first back tap steps back through the page's history, one goBack, which hides close
		// again; the next back tap finishes the screen.
		assertEquals(1, page.getGoBackInvocations());
		assertEquals(View.GONE, close.getVisibility());
		assertFalse(web.isFinishing());
		click(web.leftLayout);
		assertTrue(web.isFinishing());
	}

	@Test
	public void failedPageShowsErrorViewThatReloadsTheScreensUrl() throws Exception {
		WebActivity web = open(PAGE);
		ShadowWebView page = shadowOf(web.webView);
		page.getWebViewClient().shouldOverrideUrlLoading(web.webView, PAGE + "?next");
		// -2 is WebViewClient.ERROR_HOST_LOOKUP; the error is reported for the link, not for the
		// screen's URL.
		page.getWebViewClient().onReceivedError(web.webView, -2, "net::ERR_NAME_NOT_RESOLVED", PAGE + "?next");
		assertEquals(View.VISIBLE, web.errorView.getVisibility());
		click(web.errorView);
		assertEquals(View.GONE, web.errorView.getVisibility());
		// Tapping the error view reloads PAGE from the intent, not the failed "?next" link.
		assertEquals(PAGE, page.getLastLoadedUrl());

		// the close button of a screen with two pages open closes it at once
		page.getWebChromeClient().onReceivedTitle(web.webView, "a");
		page.getWebChromeClient().onReceivedTitle(web.webView, "b");
		click(web.findViewById(R.id.web_tv_close));
		assertTrue(web.isFinishing());
	}

	@Test
	public void pageAsksForTheLocationAndGetsTheUsersAnswer() {
		WebActivity web = open(PAGE);
		final List<String> answers = new ArrayList<String>();
		// Records each answer as "origin allow retain" so both answers can be compared as one
		// string.
		GeolocationPermissions.Callback callback = (origin, allow, retain) -> answers.add(origin + " " + allow + " " + retain);
		WebChromeClient chrome = shadowOf(web.webView).getWebChromeClient();
		chrome.onGeolocationPermissionsShowPrompt("http://127.0.0.1:1", callback);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("http://127.0.0.1:1 请求获取您的位置信息", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		chrome.onGeolocationPermissionsShowPrompt("http://127.0.0.1:1", callback);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs pending main-thread work so the deny answer is recorded before the list is read.
		ShadowLooper.idleMainLooper();
		// Allow gives true and deny gives false; in both answers retain is false.
		assertEquals("[http://127.0.0.1:1 true false, http://127.0.0.1:1 false false]", answers.toString());

		// the bar goes once the page is loaded
		chrome.onProgressChanged(web.webView, 100);
		// At progress 100 the progress bar is hidden.
		assertEquals(View.GONE, web.progressBar.getVisibility());
	}

	@Test
	public void downloadIsHandedToAndroid() {
		WebActivity web = open(PAGE);
		// The listener gets a URL, user agent, content disposition, MIME type and length; only the
		// URL is checked in the intent.
		shadowOf(web.webView).getDownloadListener().onDownloadStart("http://127.0.0.1:1/app.apk", "agent",
				"attachment; filename=app.apk", "application/vnd.android.package-archive", 1024);
		Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		// The download is handed over as an ACTION_VIEW intent whose data is the download URL
		// itself.
		assertEquals("http://127.0.0.1:1/app.apk", view.getDataString());
	}

	@Test
	public void pageScriptReadsTheUsersRequestParameters() {
		WebActivity web = open(PAGE);
		// The script interface is registered under the name "xxt".
		UserInfoBridge bridge = (UserInfoBridge) shadowOf(web.webView).getJavascriptInterface("xxt");
		JsonObject info = JsonParser.parseString(bridge.getUserInfo()).getAsJsonObject();
		assertEquals(7, info.get("uid").getAsInt());
		// devtype is 0 and devno must be non-empty; neither comes from the user set in setUp.
		assertEquals(0, info.get("devtype").getAsInt());
		assertFalse(info.get("devno").getAsString().isEmpty());
	}
}
