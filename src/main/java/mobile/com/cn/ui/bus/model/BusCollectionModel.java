/*
 * Serializable plain holder for a typed entry's title, ids, time and content.
 */
package mobile.com.cn.ui.bus.model;

import java.io.Serializable;

public class BusCollectionModel implements Serializable {
	public int type;
	public String title;
	public String resid;
	public String time;
	public String content;
	public int id;
}
