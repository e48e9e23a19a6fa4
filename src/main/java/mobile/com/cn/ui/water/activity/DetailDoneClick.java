package mobile.com.cn.ui.water.activity;

import android.content.Intent;
import android.view.View;

import mobile.com.cn.ui.BaseTask;

/**
 * Closes the collection detail screen and returns the adapter's current item count to the caller.
 */
class DetailDoneClick extends BaseTask {
    final DetailListenerHolder holder;

    DetailDoneClick(DetailListenerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onThrottledClick(boolean checked, View view) {
        Intent intent = new Intent();
        intent.putExtra("count", this.holder.activity.adapter.getCount());
        // Result code 44 carries the count extra. The caller can use it to see how many entries
        // are left after deletions.
        this.holder.activity.setResult(44, intent);
        this.holder.activity.finish();
    }
}
