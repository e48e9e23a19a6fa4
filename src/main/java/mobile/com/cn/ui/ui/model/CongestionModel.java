/*
 * Plain holder of four string fields, with no behavior or defaults.
 */
package mobile.com.cn.ui.ui.model;

public class CongestionModel {
	public String congName;
	public String roadSpeed;
	public String zoneName;
	public String congIndex;
}
