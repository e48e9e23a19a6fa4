/*
 * Runnable that downloads an image from a URL and passes it to a BitmapCallback, first shrinking
 * it to fit a given view when one is supplied. The callback is called on whatever thread runs this
 * task. Nothing is delivered when the download yields null.
 */
package mobile.com.cn.ui.thirdLogin;

import android.graphics.Bitmap;
import android.view.View;

import mobile.com.cn.ui.util2.BitmapUtils;

class AvatarLoader implements Runnable {

	final ThirdLoginUser owner;
	private final String avatarUrl;
	private final View view;
	private final BitmapCallback callback;

	AvatarLoader(ThirdLoginUser owner, String avatarUrl, View view,
			BitmapCallback callback) {
		this.owner = owner;
		this.avatarUrl = avatarUrl;
		this.view = view;
		this.callback = callback;
	}

	@Override
	public void run() {
		Bitmap bitmap = BitmapUtils.downloadBitmap(avatarUrl);
		if (bitmap != null) {
			if (view == null) {
				callback.onAvatarLoaded(bitmap);
			} else {
				// The ratio is used as a divisor, so a 400x400 image with a scale of 2 becomes
				// 200x200.
				float scale = BitmapUtils.scaleRatio(view, bitmap);
				Bitmap bm2 = Bitmap.createScaledBitmap(bitmap,
						Math.round(bitmap.getWidth() / scale),
						Math.round(bitmap.getHeight() / scale), true);
				// createScaledBitmap can return the same instance when the size is unchanged, so
				// the source is recycled only when a new bitmap was made.
				if (bm2 != bitmap)
					bitmap.recycle();
				callback.onAvatarLoaded(bm2);
			}
		}
	}
}
