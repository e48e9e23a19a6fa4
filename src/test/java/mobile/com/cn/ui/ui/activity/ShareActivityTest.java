package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobile.com.cn.ui.AppRun;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.activity.BusRouteActivity;
import mobile.com.cn.ui.util2.ScreenShot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Share from the bus route screen: its screenshot shows on the share screen with the text, share hands the saved
 * picture and the text to Android's chooser, close goes back.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

	/**
	 * Throws if the share entry does not start a ShareActivity, because of the cast on the result
	 * of startNext.
	 */
	private static ShareActivity shareFromBusRoute() throws Exception {
		AppRun.startServer();
		AppRun.givePlace(AppRun.LAT, AppRun.LNG);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusRouteActivity.class)
				.putExtra("line_name", "2路").putExtra("line_id", "10002").putExtra("line_direction", "0");
		BusRouteActivity route = Robolectric.buildActivity(BusRouteActivity.class, intent).setup().get();
		AppRun.settle(500);
		// Drops the intents the route screen started while loading, so the next started activity
		// is the one the share entry opens.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		route.findViewById(R.id.custom_Iv_right_single).performClick(); // the menu
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		menu.getContentView().findViewById(R.id.route_liner_share).performClick();
		return (ShareActivity) AppRun.startNext();
	}

	@Test
	public void busRouteScreenshotIsSharedWithItsText() throws Exception {
		ShareActivity share = shareFromBusRoute();
		ImageView image = (ImageView) share.findViewById(R.id.share_img);
		Bitmap shot = ((BitmapDrawable) image.getDrawable()).getBitmap();
		// assertSame: the screen must show the same Bitmap instance, not an equal copy.
		assertSame(ScreenShot.screenBitmap, shot);
		// The screenshot is as wide as the display, for example 320 pixels if widthPixels is 320.
		assertEquals(share.getResources().getDisplayMetrics().widthPixels, shot.getWidth());
		assertEquals("实时公交", ((EditText) share.findViewById(R.id.share_et_content)).getText().toString());

		share.findViewById(R.id.share_button).performClick();
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("实时公交", send.getStringExtra(Intent.EXTRA_TEXT));
		Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// decodeFile returns null for a missing or unreadable file, which the message below
		// reports with the Uri.
		Bitmap saved = BitmapFactory.decodeFile(picture.getPath());
		assertNotNull("no picture saved at " + picture, saved);
		// Width and height must match the shown bitmap; pixel contents are not compared.
		assertEquals(shot.getWidth(), saved.getWidth());
		assertEquals(shot.getHeight(), saved.getHeight());
		// Tapping share also finishes the share screen.
		assertTrue(share.isFinishing());
	}

	@Test
	public void closeGoesBack() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("content", "实时路况");
		ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
		// No intent is checked here; the tap only has to finish the screen.
		share.findViewById(R.id.custom_rela_left).performClick();
		assertTrue(share.isFinishing());
	}
}
