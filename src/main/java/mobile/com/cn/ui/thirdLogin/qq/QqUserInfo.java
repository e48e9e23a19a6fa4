/*
 * Gson model of the QQ profile reply; gender arrives as text, and avatarUrl is read from the
 * figureurl_qq_2 key.
 */
package mobile.com.cn.ui.thirdLogin.qq;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QqUserInfo {
	@Expose
	@SerializedName("nickname")
	public String nickname;
	
	@Expose
	@SerializedName("gender")
	public String gender;
	@Expose
	@SerializedName("city")
	public String city;
	@Expose
	@SerializedName("figureurl_qq_2")
	public String avatarUrl;
}
