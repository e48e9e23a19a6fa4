/*
 * Click handler built by CityListHandlers that finishes the city selection activity, reached
 * through the holder's cityActivity field.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

class CityCancelListener extends BaseTask {
	
	final CityListHandlers holder;
	
	CityCancelListener(CityListHandlers holder) {
		this.holder = holder;
	}
	
	@Override
	public void onThrottledClick(boolean filtering, View view) {
		holder.cityActivity.finish();
	}
}
