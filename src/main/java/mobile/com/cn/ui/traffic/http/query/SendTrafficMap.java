/*
 * Query object holding one road name, set once in the constructor.
 */
package mobile.com.cn.ui.traffic.http.query;

public class SendTrafficMap {
	private String roadname;
	public SendTrafficMap(String roadname)
	{
		this.roadname=roadname;
	}

}
