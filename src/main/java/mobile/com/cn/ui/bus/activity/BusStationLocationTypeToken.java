/*
 * Subclassing TypeToken records ResponseBusStationLocation as the full generic type Gson decodes
 * station location replies into.
 */
package mobile.com.cn.ui.bus.activity;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.bus.http.response.ResponseBusStationLocation;

class BusStationLocationTypeToken extends TypeToken<ResponseBusStationLocation> {

    final BusStationMapActivity mapActivity;

    BusStationLocationTypeToken(BusStationMapActivity activity) {
        this.mapActivity = activity;
    }

}
