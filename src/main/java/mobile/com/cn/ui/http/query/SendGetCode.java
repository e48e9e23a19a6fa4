/*
 * Payload with a phone number and an integer type, used to request a code.
 */
package mobile.com.cn.ui.http.query;

public class SendGetCode {
	public String tel;// "手机号码",
	public int type;
	
	public SendGetCode(){
		
	}
}
