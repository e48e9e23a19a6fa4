/*
 * Loads a route's station list, sets the start and end station names, and posts 41 to update the
 * header. It then gives the stations to the adapter, requests bus-run data through runHandler, and
 * loads collections. An empty list stops the chain and shows an error.
 */
package mobile.com.cn.ui.water.activity;

import java.util.List;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.water.http.controller.WaterController;
import mobile.com.cn.ui.water.http.rawmodel.WaterStationModel;
import mobile.com.cn.ui.water.http.response.ResponseWaterStation;

class StationLoadHandler extends GsonHttpResponseHandler {
   final WaterRouteActivity activity;

   StationLoadHandler(WaterRouteActivity activity, Class responseClass) {
      super(responseClass);
      this.activity = activity;
   }

   @Override
   public void onError(Exception e) {
      this.activity.dismissLoading();
      this.activity.postString(this.activity.getString(R.string.http_error));
      super.onError(e);
   }

   @Override
   public void onFail(ResponseBase response) {
      // onFail posts the message before dismissing loading, in the opposite order to onError. Both
      // orders produce the same result.
      this.activity.postString(this.activity.getString(R.string.http_fail));
      this.activity.dismissLoading();
      super.onFail(response);
   }

   public void onStationLoaded(ResponseWaterStation response) {
      // routeStation is stored before anything else, because RouteUpdateHandler later reads its
      // runtime when message 42 arrives.
      this.activity.routeStation = response.retData;
      List stations = this.activity.routeStation.l;
      if(stations.size() > 0) {
         // The first and last entries give the header ends. With 5 stations the end name comes
         // from index 4. With a single station the start and end names are the same.
         this.activity.startStation = ((WaterStationModel)stations.get(0)).n;
         this.activity.endStation = ((WaterStationModel)stations.get(-1 + stations.size())).n;
         this.activity.postMessage(41);
         this.activity.routeAdapter.setRouteStation(this.activity.routeStation);
         // Run data is requested only after the adapter has the station list, so the run list
         // applied under message 42 has stations to match against.
         WaterController.getInstance().doHttpTask("runbus/getByRouteAndDirection", this.activity.routeQuery, this.activity, this.activity.runHandler);
         this.activity.requestCollections();
      } else {
         // With no stations, none of the follow-up requests are sent. The user sees the error
         // text, and loading is dismissed.
         this.activity.postString("网络异常，请稍后重试");
         this.activity.dismissLoading();
      }
   }

   @Override
   public void onSuccess(Object result) {
      this.onStationLoaded((ResponseWaterStation)result);
   }
}
