/*
 * Registration payload holding a phone number and password.
 */
package mobile.com.cn.ui.http.query;

public class SendRegister {
	public String tel;// "手机号码",
	public String pwd;//密码
	
	public SendRegister(){
		
	}
}
