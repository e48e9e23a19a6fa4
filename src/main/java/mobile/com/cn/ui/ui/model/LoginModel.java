package mobile.com.cn.ui.ui.model;

/**
 * Plain holder for the logged-in user's fields, including the password.
 */
public class LoginModel {
	public String id;	  //用户ID
	public String uname;  //用户昵称
	public String tel;    //电话号码
	public String pwd;	  //密码
	public String city;   //所在城市
	public String pic;    //用户头像
	
}
