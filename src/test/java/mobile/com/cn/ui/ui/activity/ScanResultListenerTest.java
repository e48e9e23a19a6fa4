package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.util.Base64;

import com.alnevex.nutil.comm.qrcode.CameraHost;
import com.alnevex.nutil.comm.qrcode.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import mobile.com.cn.ui.AppRun;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.activity.BusRouteActivity;
import mobile.com.cn.ui.bus.activity.BusStationMsgActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * QR scan from the main screen: the scan button starts the scanner (request 22), the camera shows it a QR code, and
 * the result opens a bus line, a bus station or a link, or says that the code can't be handled.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanResultListenerTest {
	private MainActivity main;

	@Before
	public void setUp() throws Exception {
		AppRun.startServer();
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
	}

	/** Taps the scan button, shows the scanner's camera a QR code holding the text, and returns what opens next. */
	private Intent scan(String text) throws Exception {
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the button drops a second tap within 500 ms
		main.findViewById(R.id.custom_rela_right_code).performClick();
		ShadowActivity.IntentForResult started;
		do {
			started = shadowOf(main).getNextStartedActivityForResult();
		} while (started.requestCode != 22);
		assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

		final CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, started.intent).setup().get();
		CameraHost.createSurface(capture);
		CameraHost.frame(capture, text);
		AppRun.waitFor(capture::isFinishing, 5000);
		shadowOf(main).receiveResult(started.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
		AppRun.settle(100);
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static String code(String plain) throws Exception {
		return Base64.encodeToString(plain.getBytes("UTF-8"), Base64.NO_WRAP);
	}

	@Test
	public void appCodeOpensTheLineOrTheStation() throws Exception {
		Intent line = scan(code("xxt|busline|2路|10002"));
		assertEquals(BusRouteActivity.class.getName(), line.getComponent().getClassName());
		assertEquals("2路", line.getStringExtra("line_name"));
		assertEquals("10002", line.getStringExtra("line_id"));
		assertEquals("0", line.getStringExtra("line_direction"));

		Intent station = scan(code("xxt|busstation|三元里|1005"));
		assertEquals(BusStationMsgActivity.class.getName(), station.getComponent().getClassName());
		assertEquals("三元里", station.getStringExtra("station_msg"));
		assertEquals("1005", station.getStringExtra("station_id"));
	}

	/** A plain link is no Base64: the decoder must refuse it rather than skip its ':' and '.', so the link opens. */
	@Test
	public void linkOpensInTheBrowser() throws Exception {
		Intent view = scan("http://www.example.com/bus");
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://www.example.com/bus", view.getDataString());
	}

	@Test
	public void otherTextCannotBeHandled() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		assertNull(scan("你好，广州"));
		assertEquals("该二维码暂时无法处理", ShadowToast.getTextOfLatestToast());
		// digits alone decode as Base64 but hold no app code: handled like any other text
		ShadowToast.reset();
		assertNull(scan("69012345"));
		assertEquals("该二维码暂时无法处理", ShadowToast.getTextOfLatestToast());
	}
}
