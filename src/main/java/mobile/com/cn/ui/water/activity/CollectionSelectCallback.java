/*
 * Deletes a collection when its delete action fires in the detail list.
 */
package mobile.com.cn.ui.water.activity;

import mobile.com.cn.ui.util.CollectUtil;
import mobile.com.cn.ui.water.adapter.OnDeleteListener;
import mobile.com.cn.ui.water.model.WaterCollectionModel;

class CollectionSelectCallback implements OnDeleteListener {
    final DetailListenerHolder holder;

    CollectionSelectCallback(DetailListenerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onDeleteItem(WaterCollectionModel model) {
        // The resid is saved in subtitle before the request is sent. DetailMessageHandler's case
        // 22 later removes the row by subtitle, so it must hold the key of the item being deleted.
        this.holder.activity.subtitle = model.resid;
        CollectUtil.getInstance().deleteWaterCollection(this.holder.activity, this.holder.activity.subtitle, "10005", this.holder.activity.listeners.removeCallback);
    }
}
