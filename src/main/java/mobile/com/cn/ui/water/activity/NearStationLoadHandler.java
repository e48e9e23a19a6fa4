/*
 * Handles the nearby-station response for the route screen. It stores the station, selects it in
 * the activity, and posts 43 so the list scrolls to it.
 */
package mobile.com.cn.ui.water.activity;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.water.http.response.ResponseNearWaterStationByRoute;

class NearStationLoadHandler extends GsonHttpResponseHandler {
   final WaterRouteActivity activity;

   NearStationLoadHandler(WaterRouteActivity activity, Class responseClass) {
      super(responseClass);
      this.activity = activity;
   }

   @Override
   public void onError(Exception e) {
      // Each error path dismisses the loading indicator and posts the error string before
      // delegating to the base handler.
      this.activity.dismissLoading();
      this.activity.postString(this.activity.getString(R.string.http_error));
      super.onError(e);
   }

   @Override
   public void onFail(ResponseBase response) {
      this.activity.dismissLoading();
      this.activity.postString(this.activity.getString(R.string.http_fail));
      super.onFail(response);
   }

   public void onNearStationLoaded(ResponseNearWaterStationByRoute response) {
      // retData is stored first because stationName is read from it on the next line.
      this.activity.nearStationModel = response.retData;
      this.activity.stationName = this.activity.nearStationModel.n;
      this.activity.selectStation(this.activity.stationName);
      // Message 43 makes RouteUpdateHandler update the location label, highlight stationIndex, and
      // scroll to it, unless pauseUpdates is set.
      this.activity.postMessage(43);
   }

   @Override
   public void onSuccess(Object result) {
      this.onNearStationLoaded((ResponseNearWaterStationByRoute)result);
   }
}
