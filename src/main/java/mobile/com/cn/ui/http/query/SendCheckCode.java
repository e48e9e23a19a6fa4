/*
 * Payload pairing a phone number with the code to verify.
 */
package mobile.com.cn.ui.http.query;

public class SendCheckCode {
	public String tel;// "手机号码",
	public String code;// "验证码"
	
	public SendCheckCode(){
		
	}
}
