/*
 * Handles a location result for BusFragment. An invalid fix shows a short toast and posts message
 * 42 to the fragment's handler. A valid fix sends a nearby-station query for its coordinates to
 * the station/getByCoord endpoint, and the reply goes to the fragment's stationResponseHandler.
 */
package mobile.com.cn.ui.bus.fragment;

import android.os.Message;
import android.widget.Toast;

import com.alnevex.nutil.Logger;
import mobile.com.cn.ui.bus.http.controller.BusController;
import mobile.com.cn.ui.bus.http.query.SendNeaberBusStation;
import mobile.com.cn.ui.map.LocationCallback;
import mobile.com.cn.ui.map.MyLocation;

class BusFragmentLocationListener implements LocationCallback {

    final BusFragment fragment;

    BusFragmentLocationListener(BusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocated(MyLocation location) {
        Logger.debug(getClass().getSimpleName(), location.getLatitude() + "");
        Logger.debug(getClass().getSimpleName(), location.getLongitude() + "");
        // A fix without a valid raw location means locating failed.
        if (!location.isValid()) {
            Toast.makeText(fragment.activity, "定位失败", Toast.LENGTH_SHORT).show();
            Message message = new Message();
            message.what = 42;
            fragment.handler.sendMessage(message);
        } else {
            SendNeaberBusStation send = new SendNeaberBusStation();
            send.latitude = location.getLatitude();
            send.longitude = location.getLongitude();
            send.withLCheck = true;
            // The query uses a range of 500 with the location check flag set. LocateResultCallback
            // sends the same query without either field.
            send.range = 500;
            BusController.getInstance().doHttpTask("station/getByCoord", send, fragment.activity, fragment.stationResponseHandler);
        }
    }
}
