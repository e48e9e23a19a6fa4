/*
 * Query object carrying a single public name string for a search.
 */
package mobile.com.cn.ui.bus.http.query;

public class SendVagueBusRoute {

	public String name;

}
