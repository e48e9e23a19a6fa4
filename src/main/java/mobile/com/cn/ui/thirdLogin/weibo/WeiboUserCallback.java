package mobile.com.cn.ui.thirdLogin.weibo;

import android.graphics.Bitmap;

import com.alnevex.nutil.Logger;

import org.json.JSONObject;

import mobile.com.cn.ui.thirdLogin.BitmapCallback;
import mobile.com.cn.ui.thirdLogin.ResultCallback;
import mobile.com.cn.ui.thirdLogin.ThirdLoginUser;

/**
 * Copies the Weibo profile (users/show) into the user, then loads the avatar; once it is loaded
 * the login's callback gets it.
 */
class WeiboUserCallback implements ResultCallback<String>, BitmapCallback {

	final ThirdLoginProvider provider;
	private final ThirdLoginUser user;

	WeiboUserCallback(ThirdLoginProvider provider, ThirdLoginUser user) {
		this.provider = provider;
		this.user = user;
	}

	@Override
	public void onSuccess(String result) {
		try {
			JSONObject info = new JSONObject(result);
			// getString throws when screen_name is absent, so such a reply ends in onError. The
			// other fields use optString and fall back to empty strings.
			user.nickname = info.getString("screen_name");
			// "m" and "f"; any other value leaves the default of -1
			if ("m".equals(info.optString("gender"))) {
				user.gender = 1;
			} else if ("f".equals(info.optString("gender"))) {
				user.gender = 0;
			}
			user.city = info.optString("location");
			user.avatarUrl = info.optString("avatar_large");
			// This object is the bitmap callback, so onAvatarLoaded below finishes the login.
			user.loadAvatar(null, user.avatarUrl, this);
		} catch (Exception e) {
			onError(e);
		}
	}

	@Override
	public void onError(Exception e) {
		Logger.error("WTF", "微博用户信息获取失败：" + e.getMessage());
		provider.activity.postStringInt("微博登录失败", 0);
	}

	@Override
	public void onAvatarLoaded(Bitmap bitmap) {
		user.avatar = bitmap;
		// Sets this user back as the instance in case it was replaced while the avatar was
		// downloading.
		ThirdLoginUser.setInstance(user);
		// The login's callback is optional. With none set, the user is still kept as the instance.
		if (provider.callback != null) {
			provider.callback.onAvatarLoaded(bitmap);
		}
	}
}
