/*
 * Opens WaterCollectionDetailActivity, passing the activity's roadList and a fixed title as
 * extras. It starts the activity for a result with request code 22.
 */
package mobile.com.cn.ui.water.activity;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

import mobile.com.cn.ui.BaseTask;

class CollectionDetailClickListener extends BaseTask {

	final WaterCollectionActivity activity;
	
	CollectionDetailClickListener(WaterCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onThrottledClick(boolean ignoreClickTime, View clickedView) {
		Intent intent = new Intent(activity, WaterCollectionDetailActivity.class);
		// The cast needs roadList's runtime object to implement Serializable; otherwise it throws
		// ClassCastException before the intent is sent.
		intent.putExtra("collectiondata", (Serializable) activity.roadList);
        intent.putExtra("title", "水巴线路收藏");
        activity.startActivityForResult(intent, 22);
	}
}
