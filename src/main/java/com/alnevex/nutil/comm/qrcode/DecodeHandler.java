/*
 * Runs on the decode thread's looper. Each decode message carries a LuminanceSource, which is
 * binarized with HybridBinarizer and read by a MultiFormatReader limited to QR codes with UTF-8
 * text. The outcome goes back to resultHandler as decode_succeeded with the text, or as
 * decode_failed.
 */
package com.alnevex.nutil.comm.qrcode;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alnevex.res.IdRes;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Decodes images on the decode thread and reports decode_succeeded (with the text) or
 * decode_failed to the CaptureHandler.
 */
class DecodeHandler extends Handler {

	private final Handler resultHandler;
	private final MultiFormatReader reader = new MultiFormatReader();

	DecodeHandler(Handler resultHandler, Looper looper) {
		super(looper);
		this.resultHandler = resultHandler;
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
		hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
		reader.setHints(hints);
	}

	@Override
	public void handleMessage(Message msg) {
		// Messages with other ids are ignored and get no reply.
		if (msg.what != IdRes.decode) {
			return;
		}
		Result result = null;
		try {
			result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer((LuminanceSource) msg.obj)));
		} catch (Exception e) {
		} finally {
			// The reader is reset after every attempt, successful or not, so no state carries from
			// one frame into the next.
			reader.reset();
		}
		if (result != null) {
			resultHandler.obtainMessage(IdRes.decode_succeeded, result.getText()).sendToTarget();
		} else {
			resultHandler.sendEmptyMessage(IdRes.decode_failed);
		}
	}
}
