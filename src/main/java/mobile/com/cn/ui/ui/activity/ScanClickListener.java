/*
 * Starts the QR scanner with request code 22 and registers a ScanResultListener built with the
 * same code 22, so the scanner's result can be handled after it returns.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.view.View;

import com.alnevex.nutil.comm.qrcode.CaptureActivity;

import mobile.com.cn.ui.BaseTask;

class ScanClickListener extends BaseTask {
	final MainActivityListeners listeners;
	
	ScanClickListener(MainActivityListeners listeners) {
		this.listeners = listeners;
	}

	@Override
	public void onThrottledClick(boolean fastClick, View v) {
		Intent intent = new Intent(listeners.activity, CaptureActivity.class);
		listeners.activity.startActivityForResult(intent, 22);
		listeners.activity.addResultListener(new ScanResultListener(this, 22));
	}
}
