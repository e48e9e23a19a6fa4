package mobile.com.cn.ui.ui.activity;

/**
 * Back control of the about screen: closes it.
 */
class AboutBackListener extends AppBackClickListener {

	/**
	 * All closing behaviour comes from AppBackClickListener; this class adds nothing.
	 */
	AboutBackListener(AboutAppActivity activity) {
		super(activity);
	}
}
