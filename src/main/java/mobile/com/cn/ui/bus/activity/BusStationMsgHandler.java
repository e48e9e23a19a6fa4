/*
 * Drives the station detail screen from messages posted to the activity's handler4. Codes 22 to 25
 * update the collected flag and the favourite icon, 31 fills the route list and then requests
 * runbus data, and 41 shows the empty state. Codes 22 and 23 come from CollectionCheckCallback,
 * and 31 and 41 come from BusStationRouteHandler.
 */
package mobile.com.cn.ui.bus.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.http.controller.BusController;
import mobile.com.cn.ui.bus.http.query.SendBusFromStation;
import mobile.com.cn.ui.bus.http.rawmodel.BusPassStationRouteModel;

class BusStationMsgHandler extends Handler {

    final BusStationMsgActivity activity;

    BusStationMsgHandler(BusStationMsgActivity stationActivity) {
        this.activity = stationActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch(message.what) {
            // Only code 22 records the collection id, and message.obj must then be an Integer.
            // Codes 24 and 25 flip the state without dismissing loading.
            case 22:
                this.activity.collected = true;
                this.activity.collectionId = (Integer)message.obj;
                this.activity.rightImage.setImageResource(R.drawable.collection_press);
                this.activity.dismissLoading();
                break;
            case 23:
                this.activity.rightImage.setImageResource(R.drawable.collection);
                this.activity.dismissLoading();
                break;
            case 24:
                this.activity.collected = true;
                this.activity.rightImage.setImageResource(R.drawable.collection_press);
                break;
            case 25:
                this.activity.collected = false;
                this.activity.rightImage.setImageResource(R.drawable.collection);
                break;
            case 31:
                BusPassStationRouteModel routeModel = (BusPassStationRouteModel)message.obj;
                // passTripText is set only while it is blank, so a later 31 message keeps the
                // first count. For example, a model whose l holds 6 entries sets stationIndex to 6
                // and the text to a 6-line count.
                if(this.activity.passTripText.getText().toString().trim().isEmpty()) {
                    this.activity.stationIndex = routeModel.l.size();
                    this.activity.passTripText.setText("途径" + routeModel.l.size() + "条线路");
                }

                this.activity.adapter.setItems(routeModel.l);
                // The runbus/getByStation request for the same stationId is sent only after the
                // route list is shown, and its reply goes to stationHandler.
                SendBusFromStation query = new SendBusFromStation();
                query.stationNameId = this.activity.stationId;
                BusController.getInstance().doHttpTask("runbus/getByStation", query, this.activity, this.activity.stationHandler);
                break;
            case 41:
                // Code 41 swaps the list for tvNoMessage and makes that view retry the route query
                // through routeQueryListener when tapped.
                this.activity.tvNoMessage.setVisibility(View.VISIBLE);
                this.activity.stationListView.setVisibility(View.GONE);
                Toast.makeText(this.activity, "暂无线路列表", Toast.LENGTH_SHORT).show();
                this.activity.tvNoMessage.setOnClickListener(this.activity.listeners.routeQueryListener);
                this.activity.dismissLoading();
            default:
        }
    }

}
