package mobile.com.cn.ui.http.query;

/**
 * Request body for updateUser; fields left null are not sent, so the server keeps them.
 */
public class SendChangeUserMsg {
	public int	id;
	public String uname;
	public String rname;
	public Integer sex;
	public String city;
	public Integer age;
	public String email;
	public String birthday;
	public String pic;
	
	public SendChangeUserMsg(){
		
	}
}
