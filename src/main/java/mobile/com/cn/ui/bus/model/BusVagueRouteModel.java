/*
 * Plain holder of two public string fields, both null until assigned.
 */
package mobile.com.cn.ui.bus.model;

public class BusVagueRouteModel {
	/**
	 * 站点名字
	 */
	public String n;
	/**
	 * 站点id
	 */
	public String i;
}
