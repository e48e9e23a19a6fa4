/*
 * Turns the result of a removal request into handler messages for the detail screen. Success sends
 * 22, and onComplete sends 44, the failure toast code.
 */
package mobile.com.cn.ui.water.activity;

import android.os.Message;

import mobile.com.cn.ui.ResultCallback;

class DetailRemoveCallback implements ResultCallback {
    final DetailListenerHolder holder;

    DetailRemoveCallback(DetailListenerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onComplete() {
        // Message 44 makes DetailMessageHandler show its removal-failure toast.
        Message message = new Message();
        message.what = 44;
        this.holder.activity.messageHandler.sendMessage(message);
    }

    @Override
    public void onSuccess(Object result) {
        Message message = new Message();
        // Message 22 makes DetailMessageHandler remove the row keyed by subtitle.
        message.what = 22;
        this.holder.activity.messageHandler.sendMessage(message);
    }
}
