/*
 * Receives the QQ avatar and stores it on the user being filled in. It then reinstalls that user
 * as the shared instance and forwards the bitmap to the callback given to QqLoginHelper.login, if
 * there is one.
 */
package mobile.com.cn.ui.thirdLogin.qq;

import android.graphics.Bitmap;

import mobile.com.cn.ui.thirdLogin.BitmapCallback;
import mobile.com.cn.ui.thirdLogin.ThirdLoginUser;

class AvatarCallback implements BitmapCallback {
	final QqUserInfoListener listener;
	private final ThirdLoginUser userInfo;

	AvatarCallback(QqUserInfoListener listener, ThirdLoginUser u) {
		this.listener = listener;
		userInfo = u;
	}

	@Override
	public void onAvatarLoaded(Bitmap bitmap) {
		userInfo.avatar = bitmap;
		// Reinstalling keeps this user, with its avatar, as the shared instance even if the
		// instance was replaced while the download ran.
		ThirdLoginUser.setInstance(userInfo);
		if (listener.helper3.callback != null) {
			listener.helper3.callback.onAvatarLoaded(bitmap);
		}
	}
}
