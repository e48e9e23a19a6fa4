/*
 * Public-field holder; the isStation flag defaults to false and the strings default to null.
 */
package mobile.com.cn.ui.ui.model;

public class SearchWaterModel {
	public int i;
	public boolean isStation;
	public String n;
	public String start;	//所属城区
	public String end; 	//所属街道
}
