/*
 * Opens the collection detail screen with the station collection list and its title, requesting a
 * result under code 33.
 */
package mobile.com.cn.ui.bus.activity;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

import mobile.com.cn.ui.BaseTask;

class StationCollectClickListener extends BaseTask {
	
	final BusCollectionActivity owner;
	
	StationCollectClickListener(BusCollectionActivity activity) {
		this.owner = activity;
	}
	
	@Override
	public void onThrottledClick(boolean hasDoubleClick, View view) {
		Intent intent = new Intent(owner, BusCollectionDetailActivity.class);
		// The cast selects the Serializable overload of putExtra; if stationList's runtime type is
		// not Serializable, the cast throws.
		intent.putExtra("collectiondata", (Serializable) owner.stationList);
		intent.putExtra("title", "公交站点收藏");
		owner.startActivityForResult(intent, 33);// 获取站点收藏信息
	}
}
