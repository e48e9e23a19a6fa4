/*
 * Process-wide holder for the profile of the user signing in through a third-party account. The QQ
 * listeners fill it in, and it is read when login data is sent to the server. setInstance(null)
 * resets it to a fresh empty object, which the token listener does at each new login.
 */
package mobile.com.cn.ui.thirdLogin;

import android.graphics.Bitmap;
import android.view.View;

public class ThirdLoginUser {
	private static ThirdLoginUser instance;

	public static ThirdLoginUser getInstance() {
		if (instance == null) {
			instance = new ThirdLoginUser();
		}
		return instance;
	}

	/**
	 * Returns the object now installed, so a caller can reset the user and start filling it in one
	 * step.
	 */
	public static ThirdLoginUser setInstance(ThirdLoginUser u) {
		if (u == null) {
			instance = new ThirdLoginUser();
		} else {
			instance = u;
		}
		return instance;
	}

	private ThirdLoginUser() {
	}

	public Bitmap avatar;

	/**
	 * Without a callback no download starts, since the bitmap would have nowhere to go.
	 */
	public void loadAvatar(View view, String avatarUrl, BitmapCallback callback) {
		if (callback != null) {
			new Thread(new AvatarLoader(this, avatarUrl, view, callback))
					.start();
		}
	}

	public String openId;
	public int loginType = 0;//登录方式,1为QQ登录
	public String nickname;
	public int gender = -1;//默认性别为空
	public String city;
	public String avatarUrl;
}
