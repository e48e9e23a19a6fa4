/*
 * Query holding sn, en, a string list ln and an int num.
 */
package mobile.com.cn.ui.bus.http.query;

import java.util.List;

public class SendBusTimeInPlan {
	/**开始站*/
	public String sn;

	public String en;

	public List<String>ln;
	
	public int num;
}
