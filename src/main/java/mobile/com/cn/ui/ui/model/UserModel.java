/*
 * Public-field holder; id, age and sex are ints defaulting to zero, and the strings default to
 * null.
 */
package mobile.com.cn.ui.ui.model;

public class UserModel {
	public int id;
	public String uname;
	public String pic;
	public String rname;
	public int age;
	public int sex;
	public String tel;
	public String email;
	public String city;
	public String birthday;
	
}
