/*
 * Click handler that closes the map-position screen by finishing its host activity, without
 * setting any result.
 */
package mobile.com.cn.ui.bus.activity;

import android.view.View;

class BackClickListener3 implements View.OnClickListener {

	final GetPositionMapActivity host;

	BackClickListener3(final GetPositionMapActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.finish();
	}

}
