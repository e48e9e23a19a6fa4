/*
 * On a parsed token, starts a fresh shared ThirdLoginUser marked with login type 1 and the openid,
 * hands the token to the SDK, then requests the QQ profile.
 */
package mobile.com.cn.ui.thirdLogin.qq;

import mobile.com.cn.ui.thirdLogin.ThirdLoginUser;

class QqTokenListener extends QqBaseListener<QqToken> {

	final QqLoginHelper helper2;

	QqTokenListener(QqLoginHelper helper2, Class<?> type) {
		super(helper2, type);
		this.helper2 = helper2;
	}

	@Override
	protected void onResult(QqToken token) {
		ThirdLoginUser u = ThirdLoginUser.setInstance(null);
		u.openId = token.openId;
		u.loginType = 1;
		helper2.saveToken(token);
		helper2.fetchUserInfo();
	}
}
