/*
 * Request holding a route-station id and a count, both fixed by the constructor, with no getters.
 */
package mobile.com.cn.ui.bus.http.query;

public class SendBusWaitTime {
	private String routeStationId;
	private int num;

	public SendBusWaitTime(String routeStationId, int num) {
		super();
		this.routeStationId = routeStationId;
		this.num = num;
	}

}
