/*
 * Payload naming a position id; MAIN_AD and MAIN_SPLASH are preset values for it.
 */
package mobile.com.cn.ui.http.query;

public class SendAdvertisement {
	
	public static final String MAIN_AD = "1"; 
	public static final String MAIN_SPLASH = "9999";
	public String positoinid ;
	
	public SendAdvertisement(){
		 
	}
}
