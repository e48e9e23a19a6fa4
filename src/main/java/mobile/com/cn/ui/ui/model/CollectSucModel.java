/*
 * Plain public-field holder pairing a message string with an integer id.
 */
package mobile.com.cn.ui.ui.model;

public class CollectSucModel {
	public String message;//操作信息
	public int id;		  //返回收藏的id
}
