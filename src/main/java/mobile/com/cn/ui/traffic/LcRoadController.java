/*
 * Drives the ranking screen: it finds the ranking layout and its list view, styles the list, and
 * owns a BroadcastResponseHandler that fills it. loadBroadcasts sends the "Broadcast" request
 * through CongestionIndexController, and the handler later sets adapter and attaches it to
 * listView on the UI thread, which is why both fields are package-visible. showRanking and
 * hideRanking only toggle the layout's visibility.
 */
package mobile.com.cn.ui.traffic;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.traffic.http.controller.CongestionIndexController;
import mobile.com.cn.ui.traffic.http.response.ResponseBroadcast;

/**
 * 路段拥堵的listview
 *
 */
public class LcRoadController {
    private RelativeLayout rankingLayout;
    ListView listView;
    ArrayAdapter<String> adapter;
    Activity activity;
    private GsonHttpResponseHandler<ResponseBroadcast> responseHandler;

    public LcRoadController(Activity activity) {
        this.activity = activity;
        rankingLayout = activity.findViewById(R.id.layoutRanking);
        listView = (ListView) activity.findViewById(R.id.dataListViewLcRoad);
        listView.setSelector(R.color.Light_v_green);
        // A cache color hint of 0 is transparent, so the list does not paint an opaque background
        // while it scrolls.
        listView.setCacheColorHint(0);
        initHandler();
    }

    private void initHandler() {
        responseHandler = new BroadcastResponseHandler(this, ResponseBroadcast.class);
    }

    public void loadBroadcasts() {
        CongestionIndexController.getInstance().doHttpBaseTask("Broadcast", null, activity,
                responseHandler);
    }

    public void showRanking() {
        rankingLayout.setVisibility(View.VISIBLE);
    }

    public void hideRanking() {
        rankingLayout.setVisibility(View.GONE);
    }

    public void updateLcRoadData() {
        loadBroadcasts();
    }
}
