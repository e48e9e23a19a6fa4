/*
 * Turns a reverse-geocode result for the map centre into the nearby-place list. The centre's
 * address becomes the first entry, followed by one entry per point of interest in the result. The
 * list goes to handler6 as message 34, while a failed or empty result posts 43 instead. The
 * shortened address and the queried latitude and longitude are also stored on the activity, and
 * the locate flags are consumed here.
 */
package mobile.com.cn.ui.bus.activity;

import android.os.Message;
import android.util.Log;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;

import java.util.ArrayList;
import java.util.List;

import com.alnevex.nutil.Logger;

import mobile.com.cn.ui.bus.model.BusEndStationModel;

class GeocodeListener implements GeocodeSearch.OnGeocodeSearchListener {
    final EndPositionMapActivity activity;
    GeocodeListener(EndPositionMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        Logger.debug("GetEndPositionActivity", "查询附近位置");
        // Only rCode 1000 counts as success. Every other code, like a missing address, ends in
        // message 43, which clears the list and shows a network toast.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {

                // 首先拿到现在屏幕的位置的地址，包括经纬度和具体Address地址
                List<BusEndStationModel> busEndStationModels = new ArrayList<BusEndStationModel>();
                RegeocodeAddress ad = result.getRegeocodeAddress();
                String tempStr = ad.getFormatAddress();
                // Everything up to and including the first 市 is dropped, so 'A市B区C路' becomes
                // 'B区C路'. Without 市, indexOf gives -1 and substring(0) keeps the whole string.
                int index = tempStr.indexOf("市");
                activity.address = tempStr.substring(index + 1);
                // The coordinates come from the query point, which is the camera target, not from
                // the returned address.
                activity.latitude= result.getRegeocodeQuery().getPoint()
                        .getLatitude();
                activity.longitude = result.getRegeocodeQuery().getPoint()
                        .getLongitude();
                BusEndStationModel busEndStationModel1 = new BusEndStationModel();

                // Either flag marks the first entry as my location and is reset, so the label
                // applies once. When both flags are set, only locationFound is cleared, and
                // myLocationPending is left for the next result.
                if(activity.locationFound){
                    busEndStationModel1.stationName = "[我的位置]" + activity.address;
                    activity.locationFound = false;
                }else if(activity.myLocationPending){
                    busEndStationModel1.stationName = "[我的位置]" + activity.address;
                    activity.myLocationPending = false;
                }else{
                    busEndStationModel1.stationName = activity.address;
                }
                busEndStationModel1.stationDetail = ad.getStreetNumber()
                        .getStreet() + ad.getStreetNumber().getNumber();
                busEndStationModel1.stationLat = activity.latitude;
                busEndStationModel1.stationLon = activity.longitude;
                busEndStationModels.add(busEndStationModel1);
                Log.v("GetEndPositionActivity",
                        "getBuilding,"
                                + result.getRegeocodeAddress().getBuilding());
                // Each point of interest keeps its own title, snippet and coordinates.
                for (int i = 0; i < ad.getPois().size(); i++) {
                    BusEndStationModel busEndStationModel = new BusEndStationModel();

                    PoiItem po = ad.getPois().get(i);

                    busEndStationModel.stationDetail = po.getSnippet();
                    busEndStationModel.stationName = po.getTitle();
                    busEndStationModel.stationLat = po.getLatLonPoint().getLatitude();
                    busEndStationModel.stationLon = po.getLatLonPoint().getLongitude();
                    busEndStationModels.add(busEndStationModel);
                }

                Message msg = new Message();
                msg.what = 34;
                msg.obj = busEndStationModels;
                activity.handler6.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.what = 43;
                activity.handler6.sendMessage(msg);
            }
        } else {
            Message msg = new Message();
            msg.what = 43;
            activity.handler6.sendMessage(msg);
        }
    }
}
