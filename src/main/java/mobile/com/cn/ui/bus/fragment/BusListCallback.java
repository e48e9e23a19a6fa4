/*
 * Passes the result of a saved-items query to BusFragment's handler. On success it clears the bus
 * dirty flag in CollectUtil and posts the list as message 31. On completion it posts message 41.
 */
package mobile.com.cn.ui.bus.fragment;

import android.os.Message;

import java.util.List;

import mobile.com.cn.ui.ResultCallback;
import mobile.com.cn.ui.util.CollectUtil;

class BusListCallback implements ResultCallback {

    final BusFragmentListeners listeners;

    BusListCallback(BusFragmentListeners listeners){
        this.listeners = listeners;
    }

    @Override
    public void onSuccess(Object object) {
        List models = (List) object;
        CollectUtil.getInstance().setBusDirty(false);
        Message message = new Message();
        message.what = 31;
        message.obj = models;
        listeners.fragment.handler.sendMessage(message);
    }

    @Override
    public void onComplete() {
        Message message = new Message();
        message.what = 41;
        listeners.fragment.handler.sendMessage(message);
    }
}
