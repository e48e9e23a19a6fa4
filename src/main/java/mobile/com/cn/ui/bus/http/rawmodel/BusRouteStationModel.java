/*
 * Result holding rn, direction d, a station list, and the time strings ft and lt.
 */
package mobile.com.cn.ui.bus.http.rawmodel;

import java.util.List;

public class BusRouteStationModel {

	public String rn;
	/** 0:上行,1下行,2:环形 */
	public String d;
	public List<BusStationModel> l;

	public String ft = "";
	public String lt = "";

	/**
	 * 获取时间
	 */
	public String getRuntime() {
		String rt = "";
		// With ft "0630" and lt "2230" the result is "06:30--22:30". A null value, or the empty
		// default, throws inside substring; the catch then leaves the empty string.
		try {
			StringBuilder sb = new StringBuilder();
			sb.append(ft.substring(0, 2)).append(":").append(ft.substring(2)).append("--")
					.append(lt.substring(0, 2)).append(":").append(lt.substring(2));
			rt = sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rt;
	}

	@Override
	public String toString() {
		return "RouteStationModel [rn=" + rn + ", d=" + d + ", l=" + l + "]";
	}

}
