/*
 * Copies the parsed QQ profile onto the shared ThirdLoginUser and starts the avatar download.
 */
package mobile.com.cn.ui.thirdLogin.qq;

import mobile.com.cn.ui.thirdLogin.ThirdLoginUser;

class QqUserInfoListener extends QqBaseListener<QqUserInfo> {

	final QqLoginHelper helper3;

	QqUserInfoListener(QqLoginHelper helper3, Class<?> type) {
		super(helper3, type);
		this.helper3 = helper3;
	}

	@Override
	protected void onResult(QqUserInfo info) {
		ThirdLoginUser u = ThirdLoginUser.getInstance();
		u.nickname = info.nickname;
		// Only "男" maps to 1 and "女" to 0; any other value keeps the earlier gender, which is -1
		// for a fresh user.
		if ("男".equals(info.gender)) {
			u.gender = 1;
		} else if ("女".equals(info.gender)) {
			u.gender = 0;
		}
		u.city = info.city;
		u.avatarUrl = info.avatarUrl;
		// A null view skips scaling in AvatarLoader, so the downloaded bitmap is passed on at full
		// size.
		u.loadAvatar(null, info.avatarUrl, new AvatarCallback(this, u));
	}
}
