/*
 * Handles the QR scanner's result and acts only on RESULT_OK. The "result" text is decoded with
 * CodeDecoder and split on "|". A code whose first field equals "xxt" opens a bus line or bus
 * station screen. Any other code, or any failure, is sent to the pager handler as message 31 to be
 * opened as a link.
 */
package mobile.com.cn.ui.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import com.alnevex.nutil.CodeDecoder;
import com.alnevex.nutil.base.listener.ActivityResultListener;

import mobile.com.cn.ui.bus.activity.BusRouteActivity;
import mobile.com.cn.ui.bus.activity.BusStationMsgActivity;

class ScanResultListener extends ActivityResultListener {
	final ScanClickListener scanClick;
	
	ScanResultListener(ScanClickListener scanClick, int code) {
		super(code);
		this.scanClick = scanClick;
	}

	@Override
	public void onResult(int result, Intent intent) {
		if (result == Activity.RESULT_OK) {
			String result_scan = intent.getStringExtra("result");
			try {
				// The pipe is escaped because split takes a regex. For example, "xxt|busline|L1|7"
				// opens BusRouteActivity with line_name L1, line_id 7 and direction "0".
				String[] codeParams = new String(CodeDecoder.decode(result_scan)).split("\\|");
				// A code with fewer fields than are indexed throws ArrayIndexOutOfBoundsException,
				// and the catch below handles it.
				if (codeParams[0].equals("xxt")) {
					if(codeParams[1].equals("busline")){
						Intent intent1 = new Intent(scanClick.listeners.activity, BusRouteActivity.class);
						intent1.putExtra("line_name", codeParams[2]);
						intent1.putExtra("line_id", codeParams[3]);
						intent1.putExtra("line_direction", "0");
						scanClick.listeners.activity.startActivity(intent1);
					}else if(codeParams[1].equals("busstation")){
						Intent intent1 = new Intent(scanClick.listeners.activity, BusStationMsgActivity.class);
						intent1.putExtra("station_msg", codeParams[2]);
						intent1.putExtra("station_id", codeParams[3]);
						scanClick.listeners.activity.startActivity(intent1);
					}
				} else {
					Message msg = new Message();
					msg.what = 31;
					msg.obj = result_scan;
					scanClick.listeners.activity.pagerHandler.sendMessage(msg);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Message msg = new Message();
				msg.what = 31;
				msg.obj = result_scan;
				scanClick.listeners.activity.pagerHandler.sendMessage(msg);
			}
		}
	}
}
