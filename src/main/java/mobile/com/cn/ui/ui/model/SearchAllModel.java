/*
 * Public-field record; c, start and end start as empty strings, while the no-argument constructor
 * leaves the rest null or zero.
 */
package mobile.com.cn.ui.ui.model;

public class SearchAllModel {
	public String i;
	public String c="";//类型(10大社区:1,10大小区:2,公交路线:3,公交站点:4,地铁:5,公厕::6,商圈:7,景点:8,学校:9)
	public String n;//名称
	public String start="";//所属城区
	public String end="" ;//所属街道
	public int type;
	public long time;
	
	public SearchAllModel(){}
	/**
	 * Parameter order is i, n, c, which differs from the field order.
	 */
	public SearchAllModel(String i,String n,String c,String start,String end,long time,int type) {
		this.i=i;
		this.c=c;
		this.n=n;
		this.start=start;
		this.end=end;
		this.time=time;
		this.type=type;
	}
	
}
