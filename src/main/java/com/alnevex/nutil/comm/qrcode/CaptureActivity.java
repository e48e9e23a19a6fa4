/*
 * Scans QR codes from the camera preview one frame at a time. onCreate starts a "decode"
 * HandlerThread and registers for surface events. Once the surface exists the camera opens, and a
 * one-shot preview callback delivers a single frame to onPreviewFrame, which posts its luminance
 * plane to the DecodeHandler. The decode thread answers the CaptureHandler on the main thread,
 * which either returns the text or asks for the next frame, so only one frame is decoded at a
 * time. The camera is released on pause and when the surface is destroyed.
 */
package com.alnevex.nutil.comm.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.HandlerThread;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.alnevex.res.IdRes;
import com.alnevex.res.LayoutRes;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;

/**
 * 二维码扫描: decodes the camera preview until a QR code is read and returns its text as the
 * String extra "result" with RESULT_OK.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

	CaptureHandler handler;
	DecodeHandler decodeHandler;
	private HandlerThread decodeThread;
	Camera camera;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.capture);
		handler = new CaptureHandler(this);
		decodeThread = new HandlerThread("decode");
		decodeThread.start();
		decodeHandler = new DecodeHandler(handler, decodeThread.getLooper());

		SurfaceView surfaceView = (SurfaceView) findViewById(IdRes.preview_view);
		surfaceView.getHolder().addCallback(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceHolder holder = ((SurfaceView) findViewById(IdRes.preview_view)).getHolder();
		// After a pause the surface can still exist while the camera is closed, and then
		// surfaceCreated is not called again, so the camera is reopened here when the surface is
		// valid.
		if (camera == null && holder.getSurface() != null && holder.getSurface().isValid()) {
			surfaceCreated(holder);
		}
	}

	@Override
	protected void onPause() {
		closeCamera();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Quitting the looper stops the decode thread, and messages still queued on it are not
		// handled.
		decodeThread.quit();
		super.onDestroy();
	}

	void requestDecode(LuminanceSource source) {
		decodeHandler.obtainMessage(IdRes.decode, source).sendToTarget();
	}

	/**
	 * Asks the camera for the next preview frame; does nothing while no camera is open.
	 */
	void requestPreviewFrame() {
		if (camera != null) {
			camera.setOneShotPreviewCallback(this);
		}
	}

	/**
	 * 扫描结果返回
	 */
	void returnResult(String text) {
		Intent data = new Intent();
		data.putExtra("result", text);
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		Camera.Size size = camera.getParameters().getPreviewSize();
		// The default preview format NV21 starts with the luminance plane.
		requestDecode(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0,
				size.width, size.height, false));
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			camera = Camera.open();
			camera.setPreviewDisplay(holder);
			camera.setDisplayOrientation(90);
			camera.startPreview();
			requestPreviewFrame();
		} catch (Exception e) {
			// Any failure while opening or starting the camera releases whatever was opened, which
			// leaves scanning stopped.
			closeCamera();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		closeCamera();
	}

	private void closeCamera() {
		if (camera != null) {
			camera.setOneShotPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}
}
