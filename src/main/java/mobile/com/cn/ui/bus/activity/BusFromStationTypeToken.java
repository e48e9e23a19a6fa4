/*
 * Subclassing TypeToken records ResponseBusFromSta as the target type a Gson-based handler decodes
 * into.
 */
package mobile.com.cn.ui.bus.activity;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.bus.http.response.ResponseBusFromSta;

class BusFromStationTypeToken extends TypeToken<ResponseBusFromSta> {

    final BusStationMsgActivity activity;

    BusFromStationTypeToken(BusStationMsgActivity stationActivity) {
        this.activity = stationActivity;
    }

}
