/*
 * A TypeToken subclass that captures ResponseNeaberBusStation, the type that
 * NeaberStationHandler's constructor takes.
 */
package mobile.com.cn.ui.bus.activity;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.bus.http.response.ResponseNeaberBusStation;

class ResponseTypeToken extends TypeToken<ResponseNeaberBusStation> {
    final EndPositionMapActivity activity;
    ResponseTypeToken(EndPositionMapActivity activity) {
        this.activity = activity;
    }
}
