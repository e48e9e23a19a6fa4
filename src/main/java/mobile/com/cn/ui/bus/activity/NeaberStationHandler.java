/*
 * Turns the nearby-station HTTP response into handler6 messages. Station data goes out as message
 * 33 for marker drawing. A null retData, an error or a failed call each post 42, which shows the
 * same no-stations toast.
 */
package mobile.com.cn.ui.bus.activity;

import android.os.Message;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.bus.http.response.ResponseNeaberBusStation;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;

class NeaberStationHandler extends GsonHttpResponseHandler<ResponseNeaberBusStation> {
    final EndPositionMapActivity activity;
    NeaberStationHandler(EndPositionMapActivity activity, TypeToken<ResponseNeaberBusStation> responseTypeToken) {
        super(responseTypeToken);
        this.activity = activity;
    }

    public void handleStation(ResponseNeaberBusStation responseNeaberBusStation) {
        // A non-null but empty retData still goes out as 33, and the handler then clears the map
        // and shows the toast itself.
        if (responseNeaberBusStation.retData != null) {
            // 发送消息进行显示
            Message msg = new Message();
            msg.what = 33;
            msg.obj = responseNeaberBusStation.retData;
            activity.handler6.sendMessage(msg);
        } else {// 接口返回正常, 但是没有数据
            Message msg = new Message();
            msg.what = 42;
            activity.handler6.sendMessage(msg);
        }
    }

    /**
     * Network errors get no separate message, so the user sees the no-stations toast rather than a
     * network warning.
     */
    @Override
    public void onError(Exception exception) {
        // 网络错误
        Message msg = new Message();
        msg.what = 42;
        activity.handler6.sendMessage(msg);
    }

    @Override
    public void onFail(ResponseBase responseErr) {
        // 接口未正常返回
        Message msg = new Message();
        msg.what = 42;
        activity.handler6.sendMessage(msg);
    }

    @Override
    public void onSuccess(ResponseNeaberBusStation responseNeaberBusStation) {
        handleStation(responseNeaberBusStation);
    }
}
