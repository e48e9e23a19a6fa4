/*
 * Opens the collection detail screen with the transfer plan collection list and its title,
 * requesting a result under code 44.
 */
package mobile.com.cn.ui.bus.activity;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

import mobile.com.cn.ui.BaseTask;

class TransferCollectClickListener extends BaseTask {
	
	final BusCollectionActivity owner;
	
	TransferCollectClickListener(BusCollectionActivity activity) {
		this.owner = activity;
	}
	
	@Override
	public void onThrottledClick(boolean hasDoubleClick, View view) {
		Intent intent = new Intent(owner, BusCollectionDetailActivity.class);
		// The cast selects the Serializable overload of putExtra; a planList whose runtime type is
		// not Serializable throws here.
		intent.putExtra("collectiondata", (Serializable) owner.planList);
		intent.putExtra("title", "公交换乘收藏");
		owner.startActivityForResult(intent, 44);// 获取公交换乘收藏信息
	}
}
