/*
 * Payload pairing a user id with the id of the entry to cancel.
 */
package mobile.com.cn.ui.http.query;

public class SendCancelCollection {
	public int uid; //用户id
	public int id;
	public SendCancelCollection(){
		
	}
}
