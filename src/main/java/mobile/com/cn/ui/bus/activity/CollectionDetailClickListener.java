/*
 * Opens BusCollectionDetailActivity for the bus line collections, passing roadList as a
 * Serializable extra along with a title string.
 */
package mobile.com.cn.ui.bus.activity;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

import mobile.com.cn.ui.BaseTask;

class CollectionDetailClickListener extends BaseTask {

    final BusCollectionActivity collectionActivity;

    CollectionDetailClickListener(BusCollectionActivity activity) {
        this.collectionActivity = activity;
    }

    @Override
    public void onThrottledClick(boolean fast, View view) {
        Intent intent = new Intent(this.collectionActivity, BusCollectionDetailActivity.class);
        intent.putExtra("collectiondata", (Serializable)this.collectionActivity.roadList);
        intent.putExtra("title", "公交线路收藏");
        // The detail screen is started for a result with request code 22, which the activity's
        // result handling has to match.
        this.collectionActivity.startActivityForResult(intent, 22);
    }

}
