/*
 * Payload identifying a user by id together with a phone number.
 */
package mobile.com.cn.ui.http.query;

public class SendUserMsg {
	public int id;
	public String tel;
	public SendUserMsg(){
		
	}
}
