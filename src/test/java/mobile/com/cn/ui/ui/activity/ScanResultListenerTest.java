package mobile.com.cn.ui.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;

import com.alnevex.nutil.comm.qrcode.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import mobile.com.cn.ui.AppRun;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.activity.BusRouteActivity;
import mobile.com.cn.ui.bus.activity.BusStationMsgActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * QR scan from the main screen: the scan button starts the scanner (request 22), the scanner reads a picture, and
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

	/** Taps the scan button, shows the scanner a picture of a QR code holding the text, and returns what opens next. */
	private Intent scan(String text) throws Exception {
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the button drops a second tap within 500 ms
		main.findViewById(R.id.custom_rela_right_code).performClick();
		ShadowActivity.IntentForResult started;
		do {
			started = shadowOf(main).getNextStartedActivityForResult();
		} while (started.requestCode != 22);
		assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

		BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240,
				Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
		Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.WHITE);
		for (int y = 0; y < 240; y++)
			for (int x = 0; x < 240; x++)
				if (m.get(x, y)) bitmap.setPixel(x, y, Color.BLACK);
		File file = new File(main.getFilesDir(), "qr.png");
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();

		final Activity capture = Robolectric.buildActivity(CaptureActivity.class,
				new Intent(started.intent).putExtra("picture", file.getPath())).setup().get();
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
		assertNull(scan("你好，行讯通"));
		assertEquals("该二维码暂时无法处理", ShadowToast.getTextOfLatestToast());
	}
}
