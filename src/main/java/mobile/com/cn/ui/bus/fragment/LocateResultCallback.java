/*
 * Handles a location requested by LocateClickHandler. An invalid fix shows a toast and posts 42 to
 * BusFragment's handler. A valid fix requests nearby stations at station/getByCoord, and the reply
 * goes to the fragment's stationResponseHandler.
 */
package mobile.com.cn.ui.bus.fragment;

import android.widget.Toast;

import com.alnevex.nutil.Logger;
import mobile.com.cn.ui.bus.http.controller.BusController;
import mobile.com.cn.ui.bus.http.query.SendNeaberBusStation;
import mobile.com.cn.ui.map.LocationCallback;
import mobile.com.cn.ui.map.MyLocation;

class LocateResultCallback implements LocationCallback {

    final LocateClickHandler owner;

    LocateResultCallback(LocateClickHandler owner){
        this.owner = owner;
    }

    @Override
    public void onLocated(MyLocation location) {
        Logger.debug(getClass().getSimpleName(), location.getLatitude() + "");
        Logger.debug(getClass().getSimpleName(), location.getLongitude() + "");
        // An invalid fix means failure. Code 42 is sent, as in BusFragmentLocationListener, so the
        // loading state ends.
        if (!location.isValid()) {
            Toast.makeText(owner.listeners.fragment.activity, "定位失败", Toast.LENGTH_SHORT).show();
            owner.listeners.fragment.handler.sendEmptyMessage(42);
        } else {
            // Only the coordinates are set here. BusFragmentLocationListener also sets the
            // location check flag and a range of 500, so these fields keep whatever defaults
            // SendNeaberBusStation gives them.
            SendNeaberBusStation send = new SendNeaberBusStation();
            send.latitude = location.getLatitude();
            send.longitude = location.getLongitude();
            BusController.getInstance().doHttpTask("station/getByCoord", send, owner.listeners.fragment.activity, owner.listeners.fragment.stationResponseHandler);
        }
    }
}
