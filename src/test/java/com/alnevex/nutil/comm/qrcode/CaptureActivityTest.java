package com.alnevex.nutil.comm.qrcode;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import mobile.com.cn.ui.AppRun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The scanner scans the camera preview: a frame without a code makes it ask for the next one, a frame with a QR
 * code returns the code's text. (A decoded code is followed through the main screen in ScanResultListenerTest.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CaptureActivityTest {

	@Test
	public void scansFramesUntilOneHoldsACode() throws Exception {
		CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class).setup().get();
		// Creating the surface opens the camera; without it frame() finds no camera and returns
		// false.
		CameraHost.createSurface(capture);
		// A blank frame holds no code; true only shows that a frame was asked for.
		assertTrue(CameraHost.frame(capture, null));
		assertTrue("no next frame asked for", CameraHost.frame(capture, "扫一扫 123"));
		// The decoded result closes the scanner, which can happen after frame() returns, so this
		// waits up to 5 s.
		assertTrue(AppRun.waitFor(capture::isFinishing, 5000));
		assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
		// The Chinese text and the space come back intact through the UTF-8 hint in CameraHost.
		assertEquals("扫一扫 123", shadowOf(capture).getResultIntent().getStringExtra("result"));
	}
}
