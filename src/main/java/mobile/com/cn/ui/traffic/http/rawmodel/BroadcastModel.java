/*
 * One broadcast entry holding its content text, with a no-argument constructor.
 */
package mobile.com.cn.ui.traffic.http.rawmodel;

public class BroadcastModel {

	public String content;

	public BroadcastModel()
	{
		
	}
}
