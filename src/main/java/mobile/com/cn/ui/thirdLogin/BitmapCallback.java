/*
 * Receives a downloaded avatar bitmap; AvatarLoader calls it from the thread it runs on.
 */
package mobile.com.cn.ui.thirdLogin;

import android.graphics.Bitmap;

public interface BitmapCallback {
	void onAvatarLoaded(Bitmap bitmap);
}
