/*
 * Gson model of the QQ login reply. The annotations map the JSON keys to these fields, and
 * expiresIn stays null when its key is absent.
 */
package mobile.com.cn.ui.thirdLogin.qq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QqToken {
	@Expose
	@SerializedName("access_token")
	public String accessToken;

	@Expose
	@SerializedName("openid")
	public String openId;
	
	@Expose
	@SerializedName("expires_in")
	public Long expiresIn;
}
