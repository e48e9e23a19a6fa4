/*
 * Reports a successful collection removal for the route screen by sending message 35 to the
 * activity's mainHandler.
 */
package mobile.com.cn.ui.water.activity;

import android.os.Message;

import mobile.com.cn.ui.ResultCallback;

class CollectionCancelCallback implements ResultCallback {
    final RouteListenerHolder holder;

    CollectionCancelCallback(RouteListenerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSuccess(Object result) {
        Message message = new Message();
        // 35 is the code on which RouteMessageHandler clears the collected flag and restores the
        // plain collection icon.
        message.what = 35;
        this.holder.activity.mainHandler.sendMessage(message);
    }
}
