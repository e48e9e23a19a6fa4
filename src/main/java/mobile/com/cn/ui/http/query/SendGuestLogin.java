/*
 * Guest login payload carrying only the device info model.
 */
package mobile.com.cn.ui.http.query;

import mobile.com.cn.ui.http.rawmodel.EquipMentModel;

public class SendGuestLogin {
	public EquipMentModel eq;// "设备信息",
	public SendGuestLogin(){
		
	}
}
