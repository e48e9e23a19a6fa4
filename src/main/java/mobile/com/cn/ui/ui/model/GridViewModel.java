/*
 * Pairs a Class reference with an int Pic and a Title string.
 */
package mobile.com.cn.ui.ui.model;

/**
 * @see 功能介绍：gridview实体类
 */
public class GridViewModel {
	public Class<?> classname;
	public int Pic;
	public String Title;
}
