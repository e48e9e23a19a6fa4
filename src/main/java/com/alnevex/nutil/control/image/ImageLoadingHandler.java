/*
 * Carries out the view's message codes on the handler's thread: 1 redraws, 2 starts the loading
 * animation, and 3 stops it and shows the Bitmap in msg.obj, or no image when obj is null.
 */
package com.alnevex.nutil.control.image;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class ImageLoadingHandler extends Handler {
	
	final ImageLoadingView view;

	ImageLoadingHandler(ImageLoadingView view) {
		this.view=view;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			view.invalidate();
			break;
		case 2:
			view.loading = true;
			view.invalidate();
			break;
		case 3:// 接收Object信息，显示图片，停止显示进度条
			view.loading = false;
			Bitmap bm = (Bitmap) msg.obj;
			view.setImageBitmap(bm);
			view.invalidate();
			view.handler.sendEmptyMessageDelayed(1, 100);
			view.handler.sendEmptyMessageDelayed(1, 200);
			break;
		}
	}
}
