/*
 * Turns numbered messages into short toasts on the destination picker screen.
 */
package mobile.com.cn.ui.bus.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 获取目的地界面 handler
 */
class EndPositionHandler extends Handler {
	
	final EndPositionActivity activity;
	
	EndPositionHandler(EndPositionActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what)// 跟据消息进行处理
		{
			// Code 41 shows a no-results toast and 44 asks the user to check the network; any
			// other code is ignored.
			case 41:
				Toast.makeText(activity, "暂无结果", Toast.LENGTH_SHORT).show();
				break;
			case 44:
				Toast.makeText(activity, "请检查网络是否正常。", Toast.LENGTH_SHORT).show();
				break;
		}
	}
}
