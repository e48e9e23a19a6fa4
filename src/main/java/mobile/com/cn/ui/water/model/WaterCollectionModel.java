/*
 * Serializable record of six public fields, listed in the retData of ResponseWaterCollection.
 */
package mobile.com.cn.ui.water.model;

import java.io.Serializable;

public class WaterCollectionModel implements Serializable{
	public int id;
	public String resid;
	public String title;
	public String content;
	public String time;
	public int type;
}
