/*
 * Holds the string fields of one entry in WaterRouteStationModel's list.
 */
package mobile.com.cn.ui.water.http.rawmodel;

public class WaterStationModel {
	public String i;
	public String n;
	public String sni;
	public String si;
	// 站台状态
	public String st;

	@Override
	public String toString() {
		// Prints every field except st.
		return "StationModel [i=" + i + ", n=" + n + ", sni="
				+ sni + ", si=" + si + "]";
	}
}
