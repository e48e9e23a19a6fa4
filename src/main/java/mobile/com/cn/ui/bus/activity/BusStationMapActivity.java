/*
 * Shows where one bus station lies on a Gaode 2D map. onCreate puts the station name in the title
 * bar, sets up the map at zoom 18 and the listeners, then shows a loading dialog and requests the
 * station's location by the id from the "lineid" extra; the reply goes to locationHandler.
 * addStationMarker places a single station marker. Each MapView lifecycle call here is forwarded
 * before the super call.
 */
package mobile.com.cn.ui.bus.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;

import com.alnevex.nutil.dialog.Analytics;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.appdata.MapStore;
import mobile.com.cn.ui.bus.http.controller.BusController;
import mobile.com.cn.ui.bus.http.query.SendBusStationLocation;
import mobile.com.cn.ui.bus.http.response.ResponseBusStationLocation;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.map.AMapBaseActivity;
import mobile.com.cn.ui.map.MyLocation;

public class BusStationMapActivity extends AMapBaseActivity {
    private MapView mapView;

    private Context context;

    AMap aMap;

    private String lineId = "";
    private String stationName = "";
    private MyLocation mapHelper = MapStore.getMap();
    Handler mapHandler = new BusStationMapHandler(this);

    private void initMap(Bundle savedInstanceState) {
        context = this;
        mapView = (MapView) findViewById(R.id.tranmap_map);

        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        moveToLocation(aMap, 18.0F);

    }

    /**
     * The marker is centered on the point, cannot be dragged and carries the name as its snippet;
     * latitude comes before longitude here.
     */
    final void addStationMarker(String stationNameTXT, double lat, double lng) {

        aMap.addMarker(
                new MarkerOptions()
                        .anchor(0.5f, 0.5f)
                        .position(new LatLng(lat, lng))
                        .snippet(stationNameTXT)
                        .draggable(false)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.station)));
    }

    private BusStationMapListeners clickListeners;

    private RelativeLayout backLayout;
    private TextView leftText;
    private RelativeLayout titleRightLayout;

    /**
     * Back area and left text are shown and the single right area is hidden.
     */
    private void initViews() {
        backLayout = (RelativeLayout) findView(R.id.custom_rela_left);
        leftText = (TextView) findView(R.id.custom_txt_left_side);
        titleRightLayout = (RelativeLayout) findView(R.id.custom_rela_right_single);
        backLayout.setVisibility(View.VISIBLE);
        leftText.setVisibility(View.VISIBLE);
        titleRightLayout.setVisibility(View.GONE);
    }

    /**
     * Needs aMap, so it runs after initMap.
     */
    private void initListeners() {
        clickListeners = new BusStationMapListeners(this);
        backLayout.setOnClickListener(clickListeners.finishListener);
        aMap.setOnMarkerClickListener(clickListeners.markerListener);
    }

    /**
     * Created at field initialization, so it exists before onCreate sends the request.
     */
    private GsonHttpResponseHandler<ResponseBusStationLocation> locationHandler
            = new BusStationLocationHandler(this, new BusStationLocationTypeToken(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_busstationmap);

        stationName = getIntent().getStringExtra("station_name");
        lineId = getIntent().getStringExtra("lineid");
        initViews();
        leftText.setText(stationName);
        initMap(savedInstanceState);
        initListeners();
        // fill map
        SendBusStationLocation busStationLocation = new SendBusStationLocation();
        // The id from the "lineid" extra is sent as stationNameId.
        busStationLocation.stationNameId = lineId;
        Analytics.getInstance().showLoading("", this, null);
        BusController.getInstance().doHttpTask("station/getByStationNameId", busStationLocation, this, locationHandler);
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets MapView save its state, which initMap later hands back to mapView.onCreate.
        mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

}
