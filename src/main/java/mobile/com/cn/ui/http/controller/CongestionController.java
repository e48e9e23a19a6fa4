/*
 * Lazily created shared controller for the "congestionIndex" group; AREA_BRIEF is its one endpoint
 * name.
 */
package mobile.com.cn.ui.http.controller;

public class CongestionController extends BaseController {     
	private static CongestionController mCongestionController;

	public static final String AREA_BRIEF = "getShortIndexByArea";

	public CongestionController() {
		super("congestionIndex");
	}

	public static CongestionController getInstance(){
		if (mCongestionController == null)
			mCongestionController = new CongestionController();
		return mCongestionController;
	}
}
