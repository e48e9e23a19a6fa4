/*
 * Per-line timing result. Gson reads the JSON key "d" into line_direction, which keeps "0" when
 * the key is absent.
 */
package mobile.com.cn.ui.bus.http.rawmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BusTimeList {

	public String rln;
	public String ln;
	public String lid;
	public String busMapLineid;
	/** 方向,要与rsid一起才确认唯一 */
	@SerializedName("d")
	public String line_direction = "0";
	public String rsid;
	public List<BusRouteList> list;

}
