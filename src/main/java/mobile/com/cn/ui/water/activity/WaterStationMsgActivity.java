/*
 * Screen showing one water station and the routes that pass it. onCreate reads the station from
 * the intent extras, builds the views and listeners, and then requests the route list. That
 * response fills the adapter and starts the runbus count request, whose response updates the
 * counts and starts a query of the saved collections. Collect state lives in the collected and
 * collectId fields together with collectIcon; handler13 and the callbacks change it.
 */
package mobile.com.cn.ui.water.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevex.nutil.dialog.Analytics;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.ui.activity.AppActivity;
import mobile.com.cn.ui.water.adapter.StationRoadAdapter;
import mobile.com.cn.ui.water.http.controller.WaterController;
import mobile.com.cn.ui.water.http.query.SendWaterStationRoute;
import mobile.com.cn.ui.water.http.response.ResponseWaterFromSta;
import mobile.com.cn.ui.water.http.response.ResponseWaterStationRoute;

/**
 * 右上角收藏图标的状态由StationMsgHandler和CancelCollectCallback等更新。
 */
public class WaterStationMsgActivity extends AppActivity {

    private RelativeLayout backLayout;
    private TextView leftTitle, stationText;
    private RelativeLayout titleRightLayout;
    private ImageView mapIcon, refreshIcon;
    ImageView collectIcon;
    TextView passTripText;
    ListView routeList;
    TextView noRouteText;

    String stationId;
    String stationMsg;
    StationRoadAdapter adapter;
    /**
     * Starts false; message 22 or 24 to handler13 sets it to true, and message 25 or a successful
     * cancel sets it back to false.
     */
    boolean collected = false;
    /**
     * Holds -1 until message 22 stores the server's collection id.
     */
    int collectId = -1;
    private String stationLink = "";   //站点的经过线路数
    /**
     * Set from the server's list size only when the intent gave no station_link.
     */
    int routeCount;
    StationMsgListeners listeners;

    /**
     * Field initializers run before onCreate, so handlers exist before any request; each holds a
     * reference to this activity.
     */
    Handler handler13 = new StationMsgHandler(this);

    /**
     * Shared by requestRoute and the retry click listener, so both send results to the same UI
     * updates.
     */
    GsonHttpResponseHandler<ResponseWaterStationRoute> routeResponseHandler = new StationRouteResponseHandler(
        this, ResponseWaterStationRoute.class);

    GsonHttpResponseHandler<ResponseWaterFromSta> waterFromStaHandler = new WaterFromStaResponseHandler(this,
        new WaterFromStaTypeToken(this));

    /**
     * Must run after initViews, since it calls methods on the views, and before requestRoute,
     * since the response code reads listeners.
     */
    private void bindListeners() {
        listeners = new StationMsgListeners(this);
        backLayout.setOnClickListener(listeners.leftClickListener);
        routeList.setOnItemClickListener(listeners.routeItemClickListener);
        titleRightLayout.setOnClickListener(listeners.rightClickListener);
        refreshIcon.setOnClickListener(listeners.refreshClickListener);
        noRouteText.setOnClickListener(listeners.retryClickListener);
    }

    /**
     * This first load builds a SendWaterStationRoute, while the retry listener builds a
     * SendBusStationRoute; both call the same endpoint.
     */
    private void requestRoute() {
        SendWaterStationRoute param = new SendWaterStationRoute();
        param.stationNameId = stationId;
        WaterController.getInstance().doHttpTask("routeStation/getByStation", param, this, routeResponseHandler);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_water_station_msg);
        // Loading is shown before any views are set up. The route response dismisses it on its
        // failure and empty paths.
        Analytics.getInstance().showLoading(null, this, null);

        initViews();
        stationMsg = getIntent().getStringExtra("station_msg");
        stationId = getIntent().getStringExtra("station_id");
        stationLink = getIntent().getStringExtra("station_link");
        stationText.setText(stationMsg);

        // When the extra is missing, passTripText stays empty and StationRouteUiUpdate writes the
        // server's count instead.
        if (stationLink != null) {
            passTripText.setText("途径" + stationLink + "条线路");
        }

        // Listeners are created before the request is sent, because the response Runnables use
        // listeners.retryClickListener.
        bindListeners();
        requestRoute();
    }

    /**
     * Finds every view by id and makes the title's back button, left title and collect icon
     * visible. It starts the icon un-pressed and attaches an empty adapter before any data
     * arrives.
     */
    private void initViews() {
        backLayout = (RelativeLayout) findView(R.id.custom_rela_left);
        leftTitle = (TextView) findView(R.id.custom_txt_left_side);
        titleRightLayout = (RelativeLayout) findView(R.id.custom_rela_right_single);
        collectIcon = (ImageView) findView(R.id.custom_Iv_right_single);
        mapIcon = (ImageView) findView(R.id.station_iv_map);
        stationText = (TextView) findView(R.id.station_tv_station);
        passTripText = (TextView) findView(R.id.station_tv_passtrip);
        routeList = (ListView) findView(R.id.station_lv);
        refreshIcon = (ImageView) findView(R.id.station_reflash);
        noRouteText = (TextView) findView(R.id.station_tv_nomessage);

        backLayout.setVisibility(View.VISIBLE);
        titleRightLayout.setVisibility(View.VISIBLE);
        leftTitle.setVisibility(View.VISIBLE);
        collectIcon.setVisibility(View.VISIBLE);
        collectIcon.setImageResource(R.drawable.collection);
        leftTitle.setText("站点信息");

        // The adapter is created with the ListView and set at once; later responses only add rows
        // and counts.
        adapter = new StationRoadAdapter(routeList, this);
        routeList.setAdapter(adapter);
    }

}
