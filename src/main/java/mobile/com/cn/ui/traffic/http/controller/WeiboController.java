/*
 * Controller bound to the "weibo" name in BaseController; WeiboPanel passes GET_BY_TYPE to
 * doHttpBaseTask, and getInstance creates one instance lazily and reuses it.
 */
package mobile.com.cn.ui.traffic.http.controller;

import mobile.com.cn.ui.http.controller.BaseController;

public class WeiboController extends BaseController {
	public final static String GET_BY_TYPE="getByType";

	private static WeiboController mController;

	public WeiboController() {
		super("weibo");
	}

	public static WeiboController getInstance() {
		if (mController == null) {
			mController = new WeiboController();
		}
		return mController;
	}
}
