/*
 * Lazily created shared controller for the "captcha" group, with endpoints GET_CODE and
 * GET_CHECK_CODE.
 */
package mobile.com.cn.ui.http.controller;

public class GetCodeController extends BaseController {
	private static GetCodeController mCodeController;
	public static final String GET_CODE = "getCaptcha";
	public static final String GET_CHECK_CODE = "check";

	public GetCodeController() {
		super("captcha");
	}

	public static GetCodeController getInstance() {
		if (mCodeController == null)
			mCodeController = new GetCodeController();
		return mCodeController;
	}
}
