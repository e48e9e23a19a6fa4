/*
 * Carries a route ID and a direction, both fixed at construction because the fields are private
 * and have no setters.
 */
package mobile.com.cn.ui.water.http.query;

public class SendWaterRouteAndDirection {
	// 路线ID
	private String routeId;
	// 行进方向
	private String direction;
	
	public SendWaterRouteAndDirection(String routeId, String direction) {
		this.routeId = routeId;
		this.direction = direction;
	}
}
