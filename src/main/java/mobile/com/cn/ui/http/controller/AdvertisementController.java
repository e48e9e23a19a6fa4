/*
 * Lazily created shared controller for the "advertise" group. GET_AD and ACTIONCLICK name the two
 * endpoints that callers pass to the inherited request methods.
 */
package mobile.com.cn.ui.http.controller;

public class AdvertisementController extends BaseController {     
	private static AdvertisementController advertisementController;
	public static final String GET_AD = "getAd";
	public static final String ACTIONCLICK = "actionClick"; 

	 public AdvertisementController(){
		 super("advertise");
	 }

	 public static AdvertisementController getInstance(){
		 if(advertisementController==null)
			 advertisementController=new AdvertisementController();
		 return advertisementController;
	 }
}
