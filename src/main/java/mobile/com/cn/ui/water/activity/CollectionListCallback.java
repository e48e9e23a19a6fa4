package mobile.com.cn.ui.water.activity;

import java.util.List;

import mobile.com.cn.ui.ResultCallback;

/**
 * Passes a loaded collection list to the activity, which sorts it with classifyModels.
 */
class CollectionListCallback implements ResultCallback {
    final WaterCollectionActivity activity;

    CollectionListCallback(WaterCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSuccess(Object result) {
        // A result that is not a List throws ClassCastException here.
        List list = (List) result;
        this.activity.classifyModels(list);
    }
}
