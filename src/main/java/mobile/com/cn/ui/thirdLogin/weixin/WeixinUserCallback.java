package mobile.com.cn.ui.thirdLogin.weixin;

import android.graphics.Bitmap;

import com.alnevex.nutil.Logger;

import org.json.JSONObject;

import mobile.com.cn.ui.thirdLogin.BitmapCallback;
import mobile.com.cn.ui.thirdLogin.ResultCallback;
import mobile.com.cn.ui.thirdLogin.ThirdLoginUser;

/**
 * Copies the WeChat profile (sns/userinfo) into the user and loads the avatar; once it is loaded
 * the user is submitted.
 */
class WeixinUserCallback implements ResultCallback<String>, BitmapCallback {

	final WeixinLoginClient client;
	private final ThirdLoginUser user;

	WeixinUserCallback(WeixinLoginClient client, ThirdLoginUser user) {
		this.client = client;
		this.user = user;
	}

	@Override
	public void onSuccess(String result) {
		try {
			JSONObject info = new JSONObject(result);
			// nickname is required: getString throws without it, and the login fails. The other
			// fields fall back to empty strings.
			user.nickname = info.getString("nickname");
			// 1 is male and 2 female; any other value leaves the default of -1
			if (info.optInt("sex") == 1) {
				user.gender = 1;
			} else if (info.optInt("sex") == 2) {
				user.gender = 0;
			}
			user.city = info.optString("city");
			user.avatarUrl = info.optString("headimgurl");
			// This object is the bitmap callback, so submission waits in onAvatarLoaded.
			user.loadAvatar(null, user.avatarUrl, this);
		} catch (Exception e) {
			onError(e);
		}
	}

	@Override
	public void onError(Exception e) {
		Logger.error("WTF", "微信用户信息获取失败：" + e.getMessage());
		client.activity.postStringInt("微信登录失败", 0);
	}

	@Override
	public void onAvatarLoaded(Bitmap bitmap) {
		user.avatar = bitmap;
		// Sets this user back as the instance in case it was replaced while the avatar was
		// downloading.
		ThirdLoginUser.setInstance(user);
		// Submission comes only after the avatar is set, so the user is sent with its picture.
		client.activity.submitThirdUser();
	}
}
