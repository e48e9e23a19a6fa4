/*
 * Query sent by WeiboPanel: type 0, pagesize 10 and pageindex 1 by default.
 */
package mobile.com.cn.ui.traffic.http.query;

public class SendWeibo {
	private int type = 0;
	public int pagesize=10;
	public int pageindex=1;

}
