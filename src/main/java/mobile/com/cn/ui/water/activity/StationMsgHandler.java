/*
 * Main-thread Handler that updates the station activity's collect state and icon. Codes 22 and 24
 * mark the station as collected and show the pressed icon. 22 also stores the collection id from
 * obj and dismisses loading. Code 25 clears the flag, code 23 only resets the icon and dismisses
 * loading, and other codes are ignored.
 */
package mobile.com.cn.ui.water.activity;

import android.os.Handler;
import android.os.Message;

import mobile.com.cn.ui.R;

class StationMsgHandler extends Handler {
    
    final WaterStationMsgActivity activity;
    
    StationMsgHandler(WaterStationMsgActivity activity) {
    	this.activity = activity;
    }

	@Override
	public void handleMessage(Message msg) {
		int handlerWhat = msg.what;
		
		switch (handlerWhat) {
		case 22:
			activity.collected = true;
			// obj must be an Integer; any other type throws ClassCastException here.
			activity.collectId = (Integer) msg.obj;
			activity.collectIcon.setImageResource(R.drawable.collection_press);
			activity.dismissLoading();
			break;
			
		case 23:
			// Unlike 25, this leaves the collected flag as it is.
			activity.collectIcon.setImageResource(R.drawable.collection);
			activity.dismissLoading();
			break;
			
		case 24:
			activity.collected = true;
			activity.collectIcon.setImageResource(R.drawable.collection_press);
			break;
			
		case 25:
			activity.collected = false;
			activity.collectIcon.setImageResource(R.drawable.collection);
			break;

		default:
			break;
		}
	
	}
}
