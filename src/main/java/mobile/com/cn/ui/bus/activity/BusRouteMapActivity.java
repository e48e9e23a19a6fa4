/*
 * Shows a bus line and its running buses on a Gaode 2D map. onCreate reads line name, id,
 * direction, Gaode line id, a preselected station index and the route's stations, which arrive as
 * a JSON string parsed with Gson into routeModel. It then sets up the title bar, listeners, map
 * and HTTP handlers, and registers MapLoadedListener. queryRunBus asks for the buses on this line
 * and direction, addBusMarkers plots them, searchLine asks the Gaode service for the line by id,
 * and queryWaitTime asks for the wait at the selected station.
 */
package mobile.com.cn.ui.bus.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.overlay.BusLineOverlay;
import com.amap.api.services.busline.BusLineQuery;
import com.amap.api.services.busline.BusLineQuery.SearchType;
import com.amap.api.services.busline.BusLineResult;
import com.amap.api.services.busline.BusLineSearch;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import com.alnevex.nutil.Logger;
import com.alnevex.nutil.dialog.Analytics;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.appdata.MapStore;
import mobile.com.cn.ui.bus.adapter.NearBusWidget;
import mobile.com.cn.ui.bus.http.controller.BusController;
import mobile.com.cn.ui.bus.http.query.SendBusRouteAndDirection;
import mobile.com.cn.ui.bus.http.query.SendBusWaitTime;
import mobile.com.cn.ui.bus.http.rawmodel.BusRawModel;
import mobile.com.cn.ui.bus.http.rawmodel.BusRouteStationModel;
import mobile.com.cn.ui.bus.http.rawmodel.RunBusModel;
import mobile.com.cn.ui.bus.http.response.ResponseBusWaitTime;
import mobile.com.cn.ui.bus.http.response.ResponseRunbus;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.HttpConfig;
import mobile.com.cn.ui.map.AMapBaseActivity;
import mobile.com.cn.ui.map.CoordinateConverter;
import mobile.com.cn.ui.map.MyLocation;

public class BusRouteMapActivity extends AMapBaseActivity {
    private MapView mapView;
    private ImageView locationButton;

    AMap aMap;

    Context context;
    private BusRouteListeners2 clickListeners;
    BusLineResult lineResult;// 高德线路

    // 路牌
    BusRouteStationModel routeModel;
    /**
     * Index into routeModel.l; 0 when the intent has no select_station.
     */
    int selectStation; // 默认显示特定站点
    NearBusWidget routeAdapter;
    // 高德
    BusLineQuery lineQuery;
    BusLineOverlay lineOverlay;
    boolean followBus;
    private String lineId = "";
    String gaodeLineId = "";
    private String direction = "0";
    String stationId = "";
    private String lineName = "";
    private SendBusRouteAndDirection runbusQuery;
    private SendBusWaitTime waitTimeQuery;
    private MyLocation mapHelper = MapStore.getMap();
    Handler mapHandler = new BusInfoHandler(this);

    /**
     * Needs clickListeners, since both listeners come from it, so onCreate calls
     * initClickListeners first. The saved state goes to mapView.onCreate before the map is
     * fetched.
     */
    private void initMap(Bundle savedInstanceState) {
        context = this;

        mapView = (MapView) findViewById(R.id.map);
        locationButton = (ImageView) findViewById(R.id.imgLocation);
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        aMap.setOnMarkerClickListener(clickListeners.markerListener);
        locationButton.setOnClickListener(clickListeners.zoomListener);
        moveToLocation(aMap, 12.0F);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * Plots every bus from both lists, bl and bbl, of each model with the same icon. One
     * MarkerOptions is reused with only its position changing, and each addMarker call makes a
     * marker from its current state. Buses with an empty longitude or latitude are skipped, and a
     * value that fails to parse is caught per bus so the rest still appear. The converter takes
     * longitude first.
     */
    void addBusMarkers(List<RunBusModel> busListModels) {
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.amap_bus));
        for (RunBusModel busLists : busListModels) {
            List<BusRawModel> busZRList = busLists.bl;
            List<BusRawModel> busFRList = busLists.bbl;
            for (BusRawModel model : busZRList) {
                if (!TextUtils.isEmpty(model.lo) && !TextUtils.isEmpty(model.la)) {
                    try {
                        LatLng gcjPoint = CoordinateConverter.fromOffset(Double.valueOf(model.lo), Double.valueOf(model.la));
                        Logger.error("WTF", HttpConfig.gson.toJson(gcjPoint));
                        markerOption.position(gcjPoint);
                        aMap.addMarker(markerOption).showInfoWindow();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
            for (BusRawModel model : busFRList) {
                if (!TextUtils.isEmpty(model.lo) && !TextUtils.isEmpty(model.la)) {
                    try {
                        LatLng gcjPoint = CoordinateConverter.fromOffset(Double.valueOf(model.lo), Double.valueOf(model.la));
                        Logger.error("WTF", HttpConfig.gson.toJson(gcjPoint));
                        markerOption.position(gcjPoint);
                        aMap.addMarker(markerOption).showInfoWindow();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    //    根据选中的站点去查到站时间
    final void queryWaitTime(int index) {
        // The station id comes from routeModel at the selectStation position and is kept in
        // stationId; the reply goes to waitTimeHandler. A null routeModel makes this throw.
        stationId = routeModel.l.get(selectStation).i;
        waitTimeQuery = new SendBusWaitTime(stationId, 3);
        BusController.getInstance().doHttpTask("info/waitTime", waitTimeQuery, this, waitTimeHandler);
    }


    /**
     * 固定的title
     */
    private void initViews() {
        leftLayout.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.VISIBLE);
        rightIcon.setVisibility(View.VISIBLE);
        rightLayout.setVisibility(View.VISIBLE);
        routeAdapter.findViews();
    }

    private void initClickListeners() {
        clickListeners = new BusRouteListeners2(this);
        rightIcon.setOnClickListener(clickListeners.collectListener);
    }

    GsonHttpResponseHandler<ResponseRunbus> runbusHandler;
    private GsonHttpResponseHandler<ResponseBusWaitTime> waitTimeHandler;

    /**
     * runbusHandler and waitTimeHandler stay null until this runs, so no query may be sent before
     * onCreate reaches it.
     */
    private void initHandlers() {
        runbusHandler = new BusRouteRunbusHandler(this, ResponseRunbus.class);
        waitTimeHandler = new BusRouteWaitTimeHandler(this, ResponseBusWaitTime.class);
    }

    final void queryRunBus() {
        // direction is sent as read from the intent, with no default applied.
        runbusQuery = new SendBusRouteAndDirection(lineId, direction);
        BusController.getInstance().doHttpTask("runbus/getByRouteAndDirection", runbusQuery, this, runbusHandler);
    }

    /**
     * Any failure, including a null lineOverlay, is caught and yields null, so callers must check
     * for null. The list returned is the overlay's own object, so changing it changes the
     * overlay's list.
     */
    final ArrayList<Marker> getOverlayMarkers() {
        // 通过反射取 BusLineOverlay 内部的标记列表
        Field field;
        ArrayList<Marker> overlayMarkers = null;
        try {
            field = BusLineOverlay.class.getDeclaredField("c");
            field.setAccessible(true);
            overlayMarkers = (ArrayList<Marker>) field.get(lineOverlay);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return overlayMarkers;
    }

    /**
     * Null or empty input does nothing, not even the loading dialog. The value is searched as a
     * Gaode line id in city "020", and the result goes to clickListeners.searchListener.
     */
    public void searchLine(String lineNameOrId) {
        if (!TextUtils.isEmpty(lineNameOrId)) {
            Analytics.getInstance().showLoading("加载地图数据中", this, null);

            lineQuery = new BusLineQuery(lineNameOrId, SearchType.BY_LINE_ID, "020");

            BusLineSearch busLineSearch = new BusLineSearch(this, lineQuery);
            busLineSearch.setOnBusLineSearchListener(clickListeners.searchListener);
            busLineSearch.searchBusLineAsyn();// 异步查询公交线路
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bus_routemap);
        lineName = getIntent().getStringExtra("line_name");
        lineId = getIntent().getStringExtra("line_id");
        selectStation = getIntent().getIntExtra("select_station", 0);
        gaodeLineId = getIntent().getStringExtra("gaode_line_id");
        direction = getIntent().getStringExtra("line_direction");

        // A missing extra gives Gson null input, and routeModel then becomes null.
        String routeStr = getIntent().getStringExtra("RouteStationModels");
        routeModel = HttpConfig.gson.fromJson(routeStr, BusRouteStationModel.class);
        // routeAdapter must exist before initViews, which calls its findViews.
        routeAdapter = new NearBusWidget(this);
        initTitleBar();
        initViews();

        initClickListeners();
        titleText.setText(lineName);

        initMap(savedInstanceState);
        initHandlers();
        // aMap exists only after initMap, so this listener is registered last.
        aMap.setOnMapLoadedListener(new MapLoadedListener(this));

    }
}
