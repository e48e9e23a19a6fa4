/*
 * Request pair of route id and direction, set only by the constructor, with no getters.
 */
package mobile.com.cn.ui.bus.http.query;

public class SendBusRouteAndDirection {
	private String routeId;
	private String direction;

	public SendBusRouteAndDirection(String routeId, String direction) {
		super();
		this.routeId = routeId;
		this.direction = direction;
	}
}
