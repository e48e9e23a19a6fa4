/*
 * Station result with i, si, n, sni and the ints brt and sw; toString leaves out brt and sw.
 */
package mobile.com.cn.ui.bus.http.rawmodel;

public class BusStationModel {
	/** id */
	public String i;
	/** stationid */
	public String si;
	/** name */
	public String n;
	/** id_name */
	public String sni;
	
	public int brt;
	
	public int sw;
	
	@Override
	public String toString() {
		return "StationModel [i=" + i + ", n=" + n + ", sni=" + sni + ", si=" + si + "]";
	}

}
