package com.alnevex.nutil.comm.qrcode;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import mobile.com.cn.ui.AppRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The scanner decodes a picture given as the "picture" extra (the camera is a device); a picture without a code
 * cancels. (A decoded code is followed through the main screen in ScanResultListenerTest.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CaptureActivityTest {

	@Test
	public void pictureWithoutCodeCancels() throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.WHITE);
		File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "blank.png");
		try (FileOutputStream out = new FileOutputStream(f)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class).putExtra("picture", f.getAbsolutePath());
		Activity activity = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
		assertTrue(AppRun.waitFor(activity::isFinishing, 2000));
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
	}
}
