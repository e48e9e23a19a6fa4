/*
 * Finishes BusTimeInPlanActivity through BaseTask's throttled click callback, ignoring the
 * double-click flag.
 */
package mobile.com.cn.ui.bus.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

/**
 * 公交时刻界面关闭按钮点击事件
 */
class TimePlanCloseListener extends BaseTask {
	
	final BusTimeInPlanActivity owner;
	
	TimePlanCloseListener(BusTimeInPlanActivity activity) {
		this.owner = activity;
	}
	
	@Override
	public void onThrottledClick(boolean hasDoubleClick, View view) {
		owner.finish();
	}
}
