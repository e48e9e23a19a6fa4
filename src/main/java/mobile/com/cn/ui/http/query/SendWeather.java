/*
 * Plain payload holding a single city code string for weather requests.
 */
package mobile.com.cn.ui.http.query;

public class SendWeather {
	
	/**城市编码*/
	public String city; 
	
	public SendWeather(){
		 
	}
}
