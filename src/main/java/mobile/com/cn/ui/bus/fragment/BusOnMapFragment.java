/*
 * Shows a 2D AMap map with a bottom list of nearby bus stations and a from/to panel for planning
 * bus routes. onCreateView builds everything once: it creates the MapView, finds views, sets up
 * the map and the geocode and route searches, moves the camera to a saved or stored position,
 * starts location updates and binds listeners. The lifecycle overrides forward onCreate, onResume,
 * onPause, onSaveInstanceState and onDestroy to the MapView. Camera, location, geocode, route,
 * info-window and station callbacks live in separate classes that receive this fragment and can
 * reach its package-private fields. searchNearbyStations and searchRoute start the two searches,
 * and an end point picked in another activity arrives through onActivityResult.
 */
package mobile.com.cn.ui.bus.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.route.RouteSearch;
import com.alnevex.nutil.Logger;
import com.alnevex.nutil.base.BaseActivity;

import java.util.Map;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.appdata.MapStore;
import mobile.com.cn.ui.bus.activity.EndPositionMapActivity;
import mobile.com.cn.ui.bus.adapter.BusMapAdapter;
import mobile.com.cn.ui.bus.http.controller.BusController;
import mobile.com.cn.ui.bus.http.query.SendNeaberBusStation;
import mobile.com.cn.ui.bus.http.response.ResponseNeaberBusStation;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.map.LocationHelper;
import mobile.com.cn.ui.map.MyLocation;

@SuppressLint("NewApi")
public class BusOnMapFragment extends Fragment {
    /** 是否首次移动地图 */
    boolean cameraFirstMove = true;

    /** 上次点击时间戳 */
    private long lastClickTime = 0;

    /** 上次的地址 */
    LatLng lastLocation;

    /**
     * 记录当前是否在搜索位置
     */
    boolean locationSearching = false;
    /**
     * 记录当前是否在搜索路线
     */
    boolean routeSearching = false;

    Handler handler = new BusOnMapHandler(this);
    AMap aMap;

    BusFragmentMapListeners listeners;

    /** 底部表的开关控制 */
    ImageView pushDownButton;
    /** 最下面的定位按钮 */
    private ImageView locationButton;
    /** 底部列表 */
    RelativeLayout locationLayout;
    ListView locationList;
    Map<Marker, LatLng> markerPositions;
    TextView loadingText;
    BusMapAdapter locationAdapter;

    /** 底部站点列表 */
    RelativeLayout stationListLayout;

    private LinearLayout toLayout;
    /** 路线规划 */
    private RouteSearch routeSearch;
    /** 出发地，终点 */
    TextView fromText;
    private TextView toText;
    /** 点击搜索路线的图标 */
    private ImageView searchButton;
    /** 终点站名 */
    String endName;
    /** 终点纬度 */
    double endLatitude;
    /** 终点经度 */
    double endLongitude;

    /**
     * Attached to the map in initMap.
     */
    private AMap.OnInfoWindowClickListener infoWindowClickListener = new BusInfoWindowClickListener(
	    this);

    /** 地图 */
    private MapView mapView;
    /** 偏移后的坐标 */
    MyLocation coordinate;
    String address;
    /** 移动的Marker下标 */
    int stationIndex;
    /** 中心点纬度 */
    double centerLatitude;

    /** 中心点经度 */
    double centerLongitude;
    /** 地图逆编码搜索 */
    GeocodeSearch geocodeSearch;
    RegeocodeQuery regeocodeQuery;
    /** 根View */
    private View rootView;
    /** 宿主Activity */
    BaseActivity activity;

    private RouteSearch.OnRouteSearchListener routeSearchListener = new BusRouteSearchListener(
	    this);

    private GeocodeSearch.OnGeocodeSearchListener geocodeListener = new RegeocodeListener(
	    this);

    /**
     * Attached in initMap, onStart and onResume, and detached in onPause.
     */
    private AMap.OnCameraChangeListener cameraChangeListener = new CameraChangeListener(
	    this);

    /**
     * Handles the reply to the station request sent by searchNearbyStations.
     */
    private GsonHttpResponseHandler<ResponseNeaberBusStation> stationResponseHandler = new BusOnMapStationHandler(
	    this, new NeaberBusStationToken(this));

    /**
     * Also creates the station adapter from activity, so onAttach must have run first. loadingText
     * serves as the list's empty view, shown until the adapter has rows.
     */
    private void findViews() {
	locationButton = (ImageView) rootView
		.findViewById(R.id.busmap_iv_location);
	pushDownButton = (ImageView) rootView
		.findViewById(R.id.busmap_iv_pushdown);
	locationList = (ListView) rootView.findViewById(R.id.busmap_lv_location);
	fromText = (TextView) rootView.findViewById(R.id.translate_tv_from);
	toLayout = (LinearLayout) rootView.findViewById(R.id.translate_liner_to);
	toText = (TextView) rootView.findViewById(R.id.translate_tv_to);
	loadingText = (TextView) rootView.findViewById(R.id.busmap_tv_loading);
	stationListLayout = (RelativeLayout) rootView
		.findViewById(R.id.busmap_rela_list);
	locationLayout = (RelativeLayout) rootView
		.findViewById(R.id.busmap_rela_location);
	// 路线规划
	searchButton = (ImageView) rootView.findViewById(R.id.translate_iv_search);
	// 开启已选车站列表
	locationAdapter = new BusMapAdapter(locationList, activity);
	locationList.setAdapter(locationAdapter);
	locationList.setEmptyView(loadingText);
    }

    /**
     * getMap is called only while aMap is unset. The geocode and route searches are created here,
     * so searchRoute must not be called before this.
     */
    private void initMap(Bundle savedInstanceState) {
	if (aMap == null) {
	    aMap = mapView.getMap();
	}
	aMap.setOnCameraChangeListener(cameraChangeListener);
	aMap.setOnInfoWindowClickListener(infoWindowClickListener);

	aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置是否显示定位按钮
	aMap.getUiSettings().setZoomControlsEnabled(false);// 是否显示缩放按钮
	aMap.getUiSettings().setLogoPosition(2);// 地图底部logo显示的位置

	geocodeSearch = new GeocodeSearch(activity);
	geocodeSearch.setOnGeocodeSearchListener(geocodeListener);
	routeSearch = new RouteSearch(activity);
	routeSearch.setRouteSearchListener(routeSearchListener);
    }

    // 搜索附近站点
    void searchNearbyStations(LatLonPoint point) {
	// Converts the point to MyLocation and sends its latitude and longitude, range 500 and
	// withLCheck to "station/getFullStationByCoord". The reply goes to stationResponseHandler
	// rather than being returned.
	loadingText.setText("正在搜索站点");
	coordinate = MyLocation.fromLatLonPoint(point);
	Logger.debug(BusOnMapFragment.class.getSimpleName(), "偏移后:"
		+ coordinate.getLatitude());

	Logger.debug(BusOnMapFragment.class.getSimpleName(), "偏移后:"
		+ coordinate.getLongitude());
	SendNeaberBusStation sendNeaberBusStation = new SendNeaberBusStation();
	sendNeaberBusStation.latitude = coordinate.getLatitude();
	sendNeaberBusStation.longitude = coordinate.getLongitude();
	sendNeaberBusStation.range = 500;
	sendNeaberBusStation.withLCheck = true;
	BusController.getInstance().doHttpTask("station/getFullStationByCoord",
		sendNeaberBusStation, activity, stationResponseHandler);
    }

    /**
     * Runs last in onCreateView, after findViews has set every view bound here.
     */
    private void bindListeners() {
	listeners = new BusFragmentMapListeners(this);
	// 设置定位按钮的点击监听
	locationButton.setOnClickListener(listeners.locateListener);
	// 露出底部详细表的按钮的点击监听
	pushDownButton.setOnClickListener(listeners.panelToggleListener);
	// 底部终点站的点击监听
	toLayout.setOnClickListener(listeners.endPositionListener);
	// 点击底部表的监听
	locationList.setOnItemClickListener(listeners.stationClickListener);
	// 点击底部查询箭头
	searchButton.setOnClickListener(listeners.routeListener);
    }

    private void initLocation(Bundle savedInstanceState) {
	// A saved bundle takes priority, and a restored lastLocation moves the camera at zoom 16.
	// Without a bundle, the last fix from MapStore is used if present. Location updates start in
	// every case, even when the camera is not moved.
	if (savedInstanceState != null) {
	    lastLocation = savedInstanceState.getParcelable("aMap_Location");
	    if (lastLocation != null) {
		aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lastLocation,
			16));
	    }
	} else {
	    AMapLocation location = MapStore.getMap().getAmLocation();
	    if (location != null) {
		Logger.debug("BusOnMapFragment",
			"Default Location: Lat:" + location.getLatitude()
				+ " Lon:" + location.getLongitude());
		// 存一下高德的位置，地图移动至此
		lastLocation = new LatLng(location.getLatitude(),
			location.getLongitude());
		aMap.moveCamera(CameraUpdateFactory
			.newLatLngZoom(lastLocation, 16));
	    }
	}
	LocationHelper.newInstance(activity).start(
		new BusOnMapLocationListener(this));
    }

    // 开始搜索 线路
    public void searchRoute(LatLonPoint fromPoint, LatLonPoint toPoint) {
	Logger.debug("BusOnMapFragment: 开始线路搜索: ", "起点：" + fromPoint.toString()
		+ " 终点: " + toPoint.toString());
	// The search is asynchronous and fixed to the city "广州", and results arrive in
	// routeSearchListener.
	RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(fromPoint, toPoint);
	RouteSearch.BusRouteQuery busRouteQuery = new RouteSearch.BusRouteQuery(fromAndTo, 0, "广州", 1);
	routeSearch.calculateBusRouteAsyn(busRouteQuery);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
	// Only resultCode 22 is handled, whatever the requestCode, and missing coordinate extras
	// default to 0.
	if (resultCode == 22) {// 终点选择结果
	    endName = data.getStringExtra(EndPositionMapActivity.stationNameKey);
	    endLatitude = data.getDoubleExtra(EndPositionMapActivity.stationLatKey, 0);
	    endLongitude = data.getDoubleExtra(EndPositionMapActivity.stationLonKey, 0);
	    toText.setText(endName);
	}
	super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Activity activity) {
	// The host must be a BaseActivity, or the cast throws ClassCastException.
	this.activity = (BaseActivity) activity;
	super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
	    Bundle savedInstanceState) {
	if (rootView == null) {
	    rootView = inflater.inflate(R.layout.fam_busmap, container, false);
	    // The MapView gets onCreate with the saved bundle right after lookup, before initMap reads
	    // its map.
	    mapView = (MapView) rootView.findViewById(R.id.getposition_map);
	    // 必须要写
	    mapView.onCreate(savedInstanceState);
	    findViews();
	    // initMap must come before initLocation, which moves the camera through aMap, and
	    // findViews must come before bindListeners.
	    initMap(savedInstanceState);
	    initLocation(savedInstanceState);
	    bindListeners();
	}
	// The cached root is detached from any old parent, since a view can have only one.
	ViewGroup parent = (ViewGroup) rootView.getParent();
	if (parent != null) {
	    parent.removeView(rootView);
	}
	return rootView;
    }

    @Override
    public void onDestroy() {
	// mapView is null if onCreateView never ran.
	if (mapView != null) {
	    mapView.onDestroy();// 必须要写
	}
	super.onDestroy();
    }

    @Override
    public void onPause() {
	// Assumes onCreateView has run, since mapView and aMap are used here without null checks.
	mapView.onPause();// 必须要写
	// The camera listener is removed while paused and set again in onResume, so camera moves are
	// not handled in the background.
	aMap.setOnCameraChangeListener(null);
	super.onPause();
    }

    @Override
    public void onResume() {
	mapView.onResume();// 必须要写
	aMap.setOnCameraChangeListener(cameraChangeListener);
	super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
	// Stored under "aMap_Location" so initLocation can move the camera back after recreation.
	if (lastLocation != null) {
	    outState.putParcelable("aMap_Location", lastLocation);
	}
	if (mapView != null) {
	    mapView.onSaveInstanceState(outState);// 必须要写
	}
	super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
	// Reattaches the camera listener when the fragment starts, and onResume does it again after
	// each pause.
	aMap.setOnCameraChangeListener(cameraChangeListener);
	super.onStart();
    }

    @Override
    public void onStop() {
	super.onStop();
    }

}
