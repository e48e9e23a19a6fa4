/*
 * Controller bound to the "congestionIndex" name in BaseController; getInstance creates one
 * instance on the first call and returns that same instance afterwards.
 */
package mobile.com.cn.ui.traffic.http.controller;

import mobile.com.cn.ui.http.controller.BaseController;

public class CongestionIndexController extends BaseController{

	public static final String BROADCAST = "Broadcast";

	private static CongestionIndexController mController;
	public CongestionIndexController() {
		super("congestionIndex");
		
	}

	public static CongestionIndexController getInstance(){
		if(mController == null){
			mController = new CongestionIndexController();
		}
		return mController;
	}

}
