/*
 * Holds a route's station list and its riding period, and getRuntime formats that period as
 * readable text.
 */
package mobile.com.cn.ui.water.http.rawmodel;

import java.util.List;

public class WaterRouteStationModel {

	public String rn;
	public String d;
	public List<WaterStationModel> l;
	// 乘坐时段
	public String ft;
	public String lt;
	
	/**
	 * Starts ft and lt as empty strings, so that getRuntime never reads a null unless a null is
	 * assigned later.
	 */
	public WaterRouteStationModel(){
		ft = "";
		lt = "";
	}
	
	/**
	 * Turns ft "0630" and lt "1800" into "06:30--18:00". A value shorter than two characters,
	 * including the empty default, throws inside the try, and the method then returns "".
	 */
	public String getRuntime(){
		String talk = "";
		try {
			talk = new StringBuilder(ft.substring(0, 2)).append(":")
					.append(ft.substring(2)).append("--")
					.append(lt.substring(0, 2)).append(":")
					.append(lt.substring(2)).toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return talk;
	}

	@Override
	public String toString() {
		// Leaves out ft and lt.
		return "RouteStationModel [rn=" + rn + ", d=" + d
				+ ", l=" + l + "]";
	}
}
