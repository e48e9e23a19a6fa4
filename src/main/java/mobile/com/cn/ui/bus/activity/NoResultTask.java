/*
 * Runnable that shows a no-results toast and dismisses the loading indicator on the transfer
 * screen.
 */
package mobile.com.cn.ui.bus.activity;

import android.widget.Toast;

class NoResultTask implements java.lang.Runnable {
	
	final BusTranslateActivity owner;
	
	NoResultTask(BusTranslateActivity activity) {
		this.owner = activity;
	}
	
	@Override
	public void run() {
		Toast.makeText(owner, "暂无结果", Toast.LENGTH_SHORT).show();
		owner.dismissLoading();// 消除指示器
	}
}
