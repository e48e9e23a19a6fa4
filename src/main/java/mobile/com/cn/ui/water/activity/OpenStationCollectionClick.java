/*
 * Opens the collection detail screen with the activity's stationList. Request code 33 tells its
 * result apart from the route-list request.
 */
package mobile.com.cn.ui.water.activity;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

import mobile.com.cn.ui.BaseTask;

class OpenStationCollectionClick extends BaseTask {
    final WaterCollectionActivity activity;

    OpenStationCollectionClick(WaterCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onThrottledClick(boolean checked, View view) {
        Intent intent = new Intent(this.activity, WaterCollectionDetailActivity.class);
        // The cast throws ClassCastException if stationList is not Serializable.
        intent.putExtra("collectiondata", (Serializable) this.activity.stationList);
        intent.putExtra("title", "水巴站点收藏");
        this.activity.startActivityForResult(intent, 33);
    }
}
