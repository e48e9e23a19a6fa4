/*
 * Handles the bus-run response for the route screen. It fixes the highlighted station and passes
 * the run list on as message 42.
 */
package mobile.com.cn.ui.water.activity;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.water.http.response.ResponseRunwater;

class RunwaterLoadHandler extends GsonHttpResponseHandler {
   final WaterRouteActivity activity;

   RunwaterLoadHandler(WaterRouteActivity activity, Class responseClass) {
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

   public void onRunwaterLoaded(ResponseRunwater response) {
      // The highlight is set before message 42 is sent, so the adapter already has stationIndex
      // when the run data is applied.
      this.activity.routeAdapter.setSelectedStation(this.activity.stationIndex);
      this.activity.sendMessage(42, response.retData);
   }

   @Override
   public void onSuccess(Object result) {
      this.onRunwaterLoaded((ResponseRunwater)result);
   }
}
