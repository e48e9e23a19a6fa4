/*
 * Map screen for picking a destination bus station. It centres the map on the last location cached
 * in MapStore, or on the location saved before recreation, and starts a LocationHelper request.
 * requestNearbyStations posts a coordinate to "station/getFullStationByCoord", and the reply goes
 * to NeaberStationHandler, which feeds the station list. Camera, info-window, geocode, location
 * and list listeners are separate classes that receive this activity and share its package-private
 * fields. onConfirm ends the screen with the chosen station under the three public keys and result
 * code 22. onCreate must run initViews, then initMap, then bindListeners.
 */
package mobile.com.cn.ui.bus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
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
import com.alnevex.nutil.Logger;
import com.alnevex.nutil.base.BaseActivity;

import java.util.Map;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.appdata.MapStore;
import mobile.com.cn.ui.bus.adapter.EndStationAdapter;
import mobile.com.cn.ui.bus.adapter.EndStationListener;
import mobile.com.cn.ui.bus.http.controller.BusController;
import mobile.com.cn.ui.bus.http.query.SendNeaberBusStation;
import mobile.com.cn.ui.bus.http.response.ResponseNeaberBusStation;
import mobile.com.cn.ui.bus.model.BusEndStationModel;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.map.LocationHelper;
import mobile.com.cn.ui.map.MyLocation;
import mobile.com.cn.ui.ui.activity.AppActivity;

/**
 * 公交搜索-位置选择-快搜界面
 */
public class EndPositionMapActivity extends AppActivity implements EndStationListener
{
	/**
	 * These public static keys are used by onConfirm's result intent, and the caller reads the
	 * chosen station back with them.
	 */
	public static String stationNameKey = "endposition_name";
	public static String stationLatKey = "endposition_lat";
	public static String stationLonKey = "endposition_lon";
	private RelativeLayout backLayout;
	private TextView leftTitle;
	/**
	 * This holds the point the camera starts on; onSaveInstanceState stores it under
	 * "locationOnsave" so a recreated screen reopens there.
	 */
	LatLng savedLocation;
	/**
	 * In this file, locationFound is set to true only when a cached location was found on a fresh
	 * start; the flags below are left to the helper listeners.
	 */
	boolean locationFound = false;
	//本页面需要定位
		boolean cameraFromLocate = false;
		boolean myLocationPending = false;
		private long lastRequestTime = 0;
		boolean skipCameraChange = false;
	Handler handler6 = new EndPositionMapHandler(this);
	double latitude;
	double longitude;
	String address;
	/**
	 * This is assigned in onCreate before initViews, because the adapter, the GeocodeSearch and
	 * the LocationHelper all receive it.
	 */
	BaseActivity activity;
	//地图变量
	private MapView mapView;
	AMap map;
	GeocodeSearch geocodeSearch;
	RegeocodeQuery regeocodeQuery;
	/**
	 * Field initialisers run at construction, before onCreate, so these listener objects get this
	 * activity before any view or the map exists.
	 */
	private GeocodeSearch.OnGeocodeSearchListener geocodeListener = new GeocodeListener(this);
	private RelativeLayout searchLayout;
	private ImageView locateButton;
	ListView stationList;
	private TextView loadingText;
	EndPositionMapListeners listeners;

	EndStationAdapter stationAdapter;
	private GsonHttpResponseHandler<ResponseNeaberBusStation> stationCallback = new NeaberStationHandler(this, new ResponseTypeToken(this));
	Map<Marker, LatLng> markerPositions;
	/**
	 * 设置页面监听器
	 */
	private void bindListeners() {
		listeners = new EndPositionMapListeners(this);
		backLayout.setOnClickListener(listeners.backListener);
		searchLayout.setOnClickListener(listeners.mapOpenListener);
		locateButton.setOnClickListener(listeners.locateListener);
		stationList.setOnItemClickListener(listeners.itemClickListener);
	}
	/**
	 * 设置页面控件和样式
	 */
	private void initViews() {
		backLayout = (RelativeLayout)findView(R.id.custom_rela_left);
		leftTitle = (TextView)findView(R.id.custom_txt_left_side);
		backLayout.setVisibility(View.VISIBLE);
		leftTitle.setText("目的地查询");
		leftTitle.setVisibility(View.VISIBLE);
		mapView = (MapView)findView(R.id.end_map);
		searchLayout = (RelativeLayout)findView(R.id.end_rela);
		locateButton = (ImageView)findView(R.id.end_iv_location);
		stationList = (ListView) findView(R.id.end_lv_location);
		loadingText = (TextView) findView(R.id.end_tv_loading);
		stationAdapter = new EndStationAdapter(stationList, -1, activity, this);
		stationList.setAdapter(stationAdapter);
		// loadingText shows while the adapter is empty, serving as the loading state.
		stationList.setEmptyView(loadingText);
	}
	private void initMap(Bundle savedInstanceState) {
		mapView.onCreate(savedInstanceState);
		if (map == null) {
			map = mapView.getMap();
		}
		// The camera listener is attached before the initial camera move below, so that move can
		// also reach it.
		map.setOnCameraChangeListener(cameraListener);
		map.getUiSettings().setMyLocationButtonEnabled(false);
		map.getUiSettings().setZoomControlsEnabled(false);
		map.getUiSettings().setLogoPosition(2);
		//地理位置搜索
		geocodeSearch = new GeocodeSearch(activity);
		geocodeSearch.setOnGeocodeSearchListener(geocodeListener);
		map.setOnInfoWindowClickListener(infoWindowListener);
		// On a fresh start, the camera is placed from MapStore's cached AMapLocation. When that is
		// null, there is no move and locationFound stays false. On a restore, the saved LatLng is
		// used instead, and locationFound is not changed.
		if (savedInstanceState == null) {
			AMapLocation location = MapStore.getMap().getAmLocation();
			if (location != null) {
				Logger.debug(getClass().getSimpleName(),"Default Location: Lat:" + location.getLatitude() + " Lon:" + location.getLongitude());
				savedLocation = new LatLng(location.getLatitude(), location.getLongitude());
				map.moveCamera(CameraUpdateFactory.newLatLngZoom(savedLocation, 16));
				locationFound = true;
			}
		} else {
			savedLocation = savedInstanceState.getParcelable("locationOnsave");
			if (savedLocation != null) {
				map.moveCamera(CameraUpdateFactory.newLatLngZoom(savedLocation, 16));
			}
		}
		//启动定位
		LocationHelper.newInstance(activity).start(new LocationListener(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(R.layout.act_endposition);
		// initMap uses mapView and activity, and bindListeners uses views that initViews assigns,
		// so this order must hold.
		initViews();//1.这一行必须放在这里
		initMap(savedInstanceState);
		bindListeners();
	}
	//地图方法
		void requestNearbyStations(LatLonPoint from) {
			// The point is converted through MyLocation.fromLatLonPoint, and the logged "after
			// offset" values are the ones sent to the server.
			MyLocation offsetLocation = MyLocation.fromLatLonPoint(from);
			Logger.debug("GetEndPositionActivity", "偏移后:"+offsetLocation.getLatitude());
			Logger.debug("GetEndPositionActivity", "偏移后:"+offsetLocation.getLongitude());
			SendNeaberBusStation sendNeaberBusStation = new SendNeaberBusStation();
			sendNeaberBusStation.latitude = offsetLocation.getLatitude();
			sendNeaberBusStation.longitude = offsetLocation.getLongitude();
			sendNeaberBusStation.range = 500;
			// The request is asynchronous; the station list only changes when stationCallback
			// handles the reply.
			BusController.getInstance().doHttpTask("station/getFullStationByCoord", sendNeaberBusStation, activity, stationCallback);
			
		}
		private AMap.OnCameraChangeListener cameraListener = new CameraChangeListener(this);
		//信息窗口点击监听器
		private AMap.OnInfoWindowClickListener infoWindowListener = new InfoWindowClickListener(this);
		@Override
		public void onSaveInstanceState(Bundle outState) 
		{
			if (mapView != null) {
				mapView.onSaveInstanceState(outState);
			}
			// savedLocation may be null here; the restore branch of initMap checks for that before
			// moving the camera.
			outState.putParcelable("locationOnsave", savedLocation);
			super.onSaveInstanceState(outState);
		}
		@Override
		public void onDestroy() 
		{
			mapView.onDestroy();
			super.onDestroy();
		}

		@Override
		public void onPause() 
		{
			mapView.onPause();
			super.onPause();
		}

		@Override
		public void onResume() 
		{
			mapView.onResume();
			super.onResume();
		}
		@Override
		public void onConfirm(BusEndStationModel endStation)
		{
			Intent intent = new Intent();
			intent.putExtra(stationNameKey, endStation.stationName);
			intent.putExtra(stationLatKey, endStation.stationLat);
			intent.putExtra(stationLonKey, endStation.stationLon);
			// The caller receives result code 22, with the station name, latitude and longitude
			// stored under the static keys.
			setResult(22, intent);
			finish();
		}
}
