/*
 * Turns image loader events into messages for the view's handler, so that changes to the view run
 * on the handler's thread. Progress stores the value and asks for a redraw. Start begins the
 * animation only when the view is not already loading. A finished load shows the bitmap, and an
 * error stops loading.
 */
package com.alnevex.nutil.control.image;

import android.graphics.Bitmap;
import android.os.Message;

import com.alnevex.nutil.dialog.PromptDialogs;
import com.alnevex.nutil.imagecache.ImageLoadCallback;
import com.alnevex.nutil.stack.AppExitManager;

class ImageLoadingCallback extends ImageLoadCallback {
	
	final ImageLoadingView view;

	ImageLoadingCallback(ImageLoadingView view) {
		this.view=view;
	}

	@Override
	public void onProgress(int progress) {
		view.progress=progress;
		view.handler.sendEmptyMessage(1);
	}

	/**
	 * 下载成功
	 */
	@Override
	public void onLoaded(Bitmap bitmap, String url) {
		// Results for any URL other than the view's current urlPath are dropped.
		if (view.urlPath.equals(url)== false){
			return;
		}
		Message msg = new Message();
		msg.what = 3;
		msg.obj = bitmap;
		view.handler.sendMessage(msg); //下载完成隐藏进度
	}

	@Override
	public void onStart(String url, String extra) {
		if (!view.loading) { //图片下载前的动画
			view.handler.sendEmptyMessage(2);
		}
	}

	/**
	 * 下载失败，隐藏进度
	 */
	@Override
	public void onError(String url, String extra) {
		view.loading = false;
		// Message 3 carries no bitmap here, so each of the three sends, at 0, 200 and 500 ms, sets
		// loading to false and clears the image again.
		view.handler.sendEmptyMessage(3);
		view.handler.sendEmptyMessageDelayed(3, 200);
		view.handler.sendEmptyMessageDelayed(3, 500);

		PromptDialogs.getInstance().showToast("图片下载失败", AppExitManager.getInstance().getCurrentActivity());
	}
}
