/*
 * Request pairing a subId and a busId, both set only by the constructor.
 */
package mobile.com.cn.ui.bus.http.query;

public class SendRunbusTimeline {
	private String subId;
	private String busId;

	public SendRunbusTimeline(String subId, String busId) {
		super();
		this.subId = subId;
		this.busId = busId;
	}

}
