/*
 * Handler for the collection detail screen. Message 22 adds one to index, drops the entry keyed by
 * stationName from the adapter and refreshes the adapter. Message 44 shows a failure toast.
 */
package mobile.com.cn.ui.bus.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class CollectionHandler extends Handler {
	final BusCollectionDetailActivity host;

	CollectionHandler(final BusCollectionDetailActivity host) {
		this.host = host;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 22:
			host.index++;
			host.adapter.removeByKey(host.stationName);
			host.adapter.refresh();
			break;

		case 44:
			Toast.makeText(host, "取消收藏失败", Toast.LENGTH_SHORT).show();
			break;

		default:
			break;
		}
	}
}
