/*
 * Handles the add-to-collection request from the station screen. Success sends message 24 to
 * handler13, and onComplete queues a task that shows the failure toast.
 */
package mobile.com.cn.ui.water.activity;

import android.os.Message;

import mobile.com.cn.ui.ResultCallback;

class FavoriteAddCallback implements ResultCallback {
    final StationMsgListeners controller;

    FavoriteAddCallback(StationMsgListeners controller) {
        this.controller = controller;
    }

    @Override
    public void onComplete() {
        // The toast is wrapped in an ActivityTask and passed to postTask, not shown directly from
        // this callback.
        this.controller.activity.postTask(new FavoriteAddErrorHandler(this));
    }

    @Override
    public void onSuccess(Object result) {
        Message message = new Message();
        message.what = 24;
        this.controller.activity.handler13.sendMessage(message);
    }
}
