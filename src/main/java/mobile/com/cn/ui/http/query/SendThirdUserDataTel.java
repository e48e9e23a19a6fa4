/*
 * Same third-party payload as SendThirdUserData plus a phone number. loginData2SendData repeats
 * the parent's field copying instead of calling it, so a change to one builder must be made in the
 * other too.
 */
package mobile.com.cn.ui.http.query;

import android.content.Context;

import mobile.com.cn.ui.http.rawmodel.EquipMentModel;
import mobile.com.cn.ui.thirdLogin.ThirdLoginUser;
import mobile.com.cn.ui.util2.BitmapUtils;

public class SendThirdUserDataTel extends SendThirdUserData {

	protected String tel;

	protected SendThirdUserDataTel() {
	}
	
	public static SendThirdUserDataTel loginData2SendData(Context context, String tel, ThirdLoginUser data) {
		
		SendThirdUserDataTel sData = new SendThirdUserDataTel();
		sData.tel = tel;
		sData.openid = data.openId;
		sData.type = data.loginType;
		sData.uname = data.nickname;
		sData.sex = data.gender;
		sData.city = data.city;
		sData.eq = EquipMentModel.getModel(context);
		
		if (data.avatar != null && !data.avatar.isRecycled())
			sData.pic = BitmapUtils.bitmapToBase64(data.avatar);
			
		return sData;
	}

}
