/*
 * Throttled back-button listener that calls finish on RegisterGetCodeActivity; it ignores the view
 * and the quick-click flag.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;

import mobile.com.cn.ui.BaseTask;

/**
 * 点击返回
 */
class GetCodeBackListener extends BaseTask {
	
	final  RegisterGetCodeActivity activity;
	
    GetCodeBackListener(RegisterGetCodeActivity activity) {
    	super();
    	this.activity = activity;
    }
	
	@Override
	public  void onThrottledClick(boolean isQuickClick,View v){
		activity.finish();
	}
}
