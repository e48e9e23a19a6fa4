/*
 * Payload wrapping a single log text string.
 */
package mobile.com.cn.ui.http.query;

public class SendLogCatModel {
	public String log;
	
	public SendLogCatModel(){
		
	}
}
