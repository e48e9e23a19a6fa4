/*
 * Opens the collection detail screen with the activity's planList. Request code 44 lets the result
 * be told apart from the station-list request.
 */
package mobile.com.cn.ui.water.activity;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

import mobile.com.cn.ui.BaseTask;

class OpenRouteCollectionClick extends BaseTask {
    final WaterCollectionActivity activity;

    OpenRouteCollectionClick(WaterCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(boolean checked, View view) {
        Intent intent = new Intent(this.activity, WaterCollectionDetailActivity.class);
        // The cast throws ClassCastException if planList is not Serializable, since an Intent
        // extra needs a Serializable value here.
        intent.putExtra("collectiondata", (Serializable) this.activity.planList);
        intent.putExtra("title", "水巴换乘收藏");
        this.activity.startActivityForResult(intent, 44);
    }
}
