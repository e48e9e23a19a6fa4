/*
 * Profile update payload keyed by user id, with plain fields for each editable profile attribute.
 */
package mobile.com.cn.ui.http.query;

public class SendChangeUserMsg {
	public int	id;
	public String uname;
	public String rname;
	public int sex;
	public String city;
	public int age;
	public String email;
	public String birthday;
	public String pic;
	
	public SendChangeUserMsg(){
		
	}
}
