package com.alnevex.nutil.comm.qrcode;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.alnevex.res.IdRes;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;

import mobile.com.cn.ui.AppRun;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a scan: the scanner's preview surface is created (which opens Robolectric's shadow camera)
 * and the camera hands the scanner NV21 preview frames.
 */
public final class CameraHost {
	private CameraHost() {
	}

	/** Creates the preview surface through the SurfaceView's fake holder, as Android does when the screen shows. */
	public static void createSurface(CaptureActivity capture) {
		// Every registered callback gets surfaceCreated, as on a real screen.
		ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) capture.findViewById(IdRes.preview_view)).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks())
			callback.surfaceCreated(holder);
	}

	/**
	 * Once the scanner has asked for a frame, hands it one of the preview size: the QR code of the text (white when
	 * null) in the luminance plane, 128 in the chroma bytes. Like a one-shot callback, the request is then used up.
	 * Returns false when the scanner asked for no frame within 2 s.
	 */
	public static boolean frame(CaptureActivity capture, String text) throws Exception {
		Camera camera = capture.camera;
		// previewCallback is a private field of Robolectric's camera shadow; it becomes non-null
		// once the scanner has asked for a frame.
		if (camera == null || !AppRun.waitFor(() -> ReflectionHelpers.getField(shadowOf(camera), "previewCallback") != null, 2000))
			return false;
		Camera.Size size = camera.getParameters().getPreviewSize();
		int w = size.width, h = size.height, side = Math.min(w, h);
		// NV21 is w*h luminance bytes followed by w*h/2 interleaved chroma bytes; 640×480 gives
		// 307200 + 153600 = 460800.
		byte[] nv21 = new byte[w * h * 3 / 2];
		Arrays.fill(nv21, 0, w * h, (byte) 255);
		// 128 is neutral chroma, so the frame carries no colour.
		Arrays.fill(nv21, w * h, nv21.length, (byte) 128);
		if (text != null) {
			// The code fills a side × side square, centred across and starting at the top row;
			// 640×480 gives a 480 square at x 80.
			BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side,
					Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
			for (int y = 0; y < side; y++)
				for (int x = 0; x < side; x++)
					if (m.get(x, y)) nv21[y * w + (w - side) / 2 + x] = 0;
		}
		shadowOf(camera).invokePreviewCallback(nv21);
		// Clears the shadow's callback so the next call waits for a fresh request.
		camera.setOneShotPreviewCallback(null);
		return true;
	}
}
