/*
 * Creates one instance of each listener used by WaterCollectionDetailActivity. Each listener gets
 * this holder, so it reaches the activity through holder.activity.
 */
package mobile.com.cn.ui.water.activity;

import android.widget.AdapterView;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.ResultCallback;
import mobile.com.cn.ui.water.adapter.OnDeleteListener;

class DetailListenerHolder {
    final WaterCollectionDetailActivity activity;
    ResultCallback removeCallback;
    BaseTask doneClick;
    OnDeleteListener itemSelectListener;
    AdapterView.OnItemClickListener itemClickListener;

    DetailListenerHolder(WaterCollectionDetailActivity activity) {
        this.activity = activity;
        // Every listener is built in the constructor, so no field is null once the holder exists.
        this.removeCallback = new DetailRemoveCallback(this);
        this.doneClick = new DetailDoneClick(this);
        this.itemSelectListener = new CollectionSelectCallback(this);
        this.itemClickListener = new CollectionItemClickListener(this);
    }
}
