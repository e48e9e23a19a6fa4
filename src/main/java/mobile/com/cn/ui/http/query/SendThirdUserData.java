/*
 * Third-party login payload built only through loginData2SendData, which copies openid, login
 * type, nickname, gender and city from a ThirdLoginUser and adds device info. The protected fields
 * and constructor let SendThirdUserDataTel reuse this layout.
 */
package mobile.com.cn.ui.http.query;

import android.content.Context;

import mobile.com.cn.ui.http.rawmodel.EquipMentModel;
import mobile.com.cn.ui.thirdLogin.ThirdLoginUser;
import mobile.com.cn.ui.util2.BitmapUtils;

public class SendThirdUserData {
	
	/////////////////////三方openid
	
	protected String openid;	
	
	/////////////////////登录类型
	
	protected int type;	
	
	/////////////////////昵称
	
	protected String uname;	
	
	/////////////////////性别
	
	protected int sex;	
	
	/////////////////////城市
	
	protected String city;
	
	/////////////////////头像
	
	protected String pic;
	
	/////////////////////设备信息
	
	protected EquipMentModel eq;

	protected SendThirdUserData() {
	}
	
	public static SendThirdUserData loginData2SendData(Context context, ThirdLoginUser data) {
		
		SendThirdUserData sData = new SendThirdUserData();
		sData.openid = data.openId;
		sData.type = data.loginType;
		sData.uname = data.nickname;
		sData.sex = data.gender;
		sData.city = data.city;
		sData.eq = EquipMentModel.getModel(context);
		// The avatar is Base64-encoded only when a bitmap exists and has not been recycled;
		// otherwise pic stays null.
		if (data.avatar != null && !data.avatar.isRecycled())
			sData.pic = BitmapUtils.bitmapToBase64(data.avatar);
		return sData;
	}
	
}
