package com.alnevex.nutil.comm.qrcode;

import android.os.Handler;
import android.os.Message;

import com.alnevex.res.IdRes;

/**
 * Receives decode results on the main thread. The ids are not compile-time constants, so no switch.
 */
class CaptureHandler extends Handler {

	final CaptureActivity activity;

	CaptureHandler(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == IdRes.decode_succeeded) {
			// returnResult finishes the activity, so no further frames are requested.
			activity.returnResult((String) msg.obj);
		} else if (msg.what == IdRes.decode_failed) {
			// 继续扫描下一帧
			activity.requestPreviewFrame();
		}
	}
}
