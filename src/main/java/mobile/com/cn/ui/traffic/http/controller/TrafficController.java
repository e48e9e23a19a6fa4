/*
 * Controller bound to the "traffic" name in BaseController, with the TRAFFIC_MAP constant;
 * getInstance creates one instance on first call and reuses it.
 */
package mobile.com.cn.ui.traffic.http.controller;

import mobile.com.cn.ui.http.controller.BaseController;

public class TrafficController extends BaseController{
	public final static String TRAFFIC_MAP="getTrafficMap";
	private static TrafficController mController;
	public TrafficController() {
		super("traffic");
	}

	public static TrafficController getInstance(){
		if(mController == null){
			mController = new TrafficController();
		}
		return mController;
	}
}
