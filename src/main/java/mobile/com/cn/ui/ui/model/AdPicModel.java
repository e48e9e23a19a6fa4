/*
 * Public-field data holder; pic starts as an empty string, not null.
 */
package mobile.com.cn.ui.ui.model;

public class AdPicModel {
	public String id;
	public int type;
	public int vtype;
	public String title;
	public String content;
	public String updatetime;
	public int sort;
	public String pic="";
	public String url;
}
