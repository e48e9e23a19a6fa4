/*
 * Login payload that can be built only through getModel, which sets phone number and password and
 * fills device info from EquipMentModel.getModel.
 */
package mobile.com.cn.ui.http.query;

import android.content.Context;

import mobile.com.cn.ui.http.rawmodel.EquipMentModel;

public class SendLogin {
	
	private  String tel;// "手机号码",
	private String pwd;//密码
	private EquipMentModel eq;
	
	private SendLogin(){
		 
	}

	public static SendLogin getModel(Context context,String tel,String pwd){
		SendLogin  model=new SendLogin();
		model.tel=tel;
		model.pwd=pwd;
		model.eq=EquipMentModel.getModel(context);
		return model;
	}
}
