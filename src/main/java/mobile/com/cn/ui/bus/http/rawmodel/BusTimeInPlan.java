/*
 * Result holding a list of BusTimeList entries plus the strings sn and rsn.
 */
package mobile.com.cn.ui.bus.http.rawmodel;

import java.util.List;

public class BusTimeInPlan {
	public List<BusTimeList> list;

	public String sn;

	public String rsn;

}
