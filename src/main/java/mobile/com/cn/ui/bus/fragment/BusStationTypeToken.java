/*
 * Gson type token for ResponseNeaberBusStation replies, of the kind the station response handlers
 * take in their constructors.
 */
package mobile.com.cn.ui.bus.fragment;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.bus.http.response.ResponseNeaberBusStation;

class BusStationTypeToken extends TypeToken<ResponseNeaberBusStation>{

    final BusFragment fragment;

    BusStationTypeToken(BusFragment fragment) {
        this.fragment = fragment;
    }
}
