/*
 * Plain record of a start place and an end place, each with a name and a longitude/latitude pair,
 * plus a time value and a number.
 */
package mobile.com.cn.ui.sql.model;

public class TranslateHistoryModel {
	public String startname="";
	public String endname="";
	public double startlon=0;
	public double startlat=0;
	public double endlon=0;
	public double endlat=0;
	public long time;
	public double number;
}
