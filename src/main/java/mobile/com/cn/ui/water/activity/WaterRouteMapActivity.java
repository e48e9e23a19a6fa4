/*
 * Draws one water-bus line on an AMap map and marks the positions reported for its running
 * entries. onCreate reads the line name, id, selected station and direction from the intent. It
 * then wires the title bar and listener holder, creates the map, builds the two response handlers
 * and registers a MapLoadedListener. requestMap and requestRun send queries whose replies go to
 * mapHandler and runHandler. drawRoute renders mapStations as a polyline with station markers and
 * fits the camera to it, and addRunMarkers adds one marker for each position reported for the
 * running entries. The activity forwards the MapView lifecycle from its own onCreate, onResume,
 * onPause and onDestroy.
 */
package mobile.com.cn.ui.water.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.PolylineOptions;

import java.util.List;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.HttpConfig;
import mobile.com.cn.ui.map.AMapBaseActivity;
import mobile.com.cn.ui.map.CoordinateConverter;
import mobile.com.cn.ui.water.http.controller.WaterController;
import mobile.com.cn.ui.water.http.query.SendWaterRouteAndDirection;
import mobile.com.cn.ui.water.http.rawmodel.RunWaterModel;
import mobile.com.cn.ui.water.http.rawmodel.WaterMapModel;
import mobile.com.cn.ui.water.http.rawmodel.WaterRawModel;
import mobile.com.cn.ui.water.http.response.ResponseRunwater;
import mobile.com.cn.ui.water.http.response.ResponseWaterMap;

import com.alnevex.nutil.Logger;

/**
 * 水巴线路地图
 */
public class WaterRouteMapActivity extends AMapBaseActivity {

	private MapView mapView;
	/**
	 * Obtained once from mapView in initMap and reused for all markers, lines and camera moves.
	 */
	AMap aMap;
	private ImageView locationButton;
	private Context context;

	private String lineName = "";
	private String lineId = "";
	private String direction = "0";
	private int selectedStation;
	List<WaterMapModel> mapStations;

	private SendWaterRouteAndDirection routeQuery;

	private GsonHttpResponseHandler<ResponseRunwater> runHandler;
	private GsonHttpResponseHandler<ResponseWaterMap> mapHandler;

	/**
	 * initListeners must run before initMap, which attaches listeners.markerClickListener and
	 * zoomClickListener. getStringExtra returns null for a missing extra, so lineId or direction
	 * can reach the queries as null.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.act_water_routemap);

		lineName = getIntent().getStringExtra("line_name");
		lineId = getIntent().getStringExtra("line_id");
		selectedStation = getIntent().getIntExtra("select_station", 0);
		direction = getIntent().getStringExtra("line_direction");
		initTitleBar();
		initViews();
		initListeners();
		titleText.setText(lineName);
		initMap(savedInstanceState);
		initHandlers();
		aMap.setOnMapLoadedListener(new MapLoadedListener(this));
	} 

	/**
	 * mapView gets its onCreate call with the saved state before getMap is used. The null check
	 * keeps an aMap that is already set. moveToLocation comes from the base class and is given
	 * zoom 12.
	 */
	private void initMap(Bundle savedInstanceState) {

		context = this;
		mapView = (MapView) findViewById(R.id.map);
		locationButton = (ImageView) findViewById(R.id.imgLocation);
		mapView.onCreate(savedInstanceState);
		if (aMap == null) {
			aMap = mapView.getMap();
		}
		aMap.setOnMarkerClickListener(listeners.markerClickListener);
		locationButton.setOnClickListener(listeners.zoomClickListener);
		moveToLocation(aMap, 12.0F);
	}

	/**
	 * Each lifecycle call is passed on to mapView so the map view follows the activity's resume,
	 * pause and destroy.
	 */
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

	private RouteMapListeners listeners;

	/**
	 * A single MarkerOptions is reused: each point sets its position, and addMarker creates a
	 * marker from the options as they are at that moment. Points in bl and bbl are handled the
	 * same way. A point with an empty lo or la is skipped, and a parse or conversion failure is
	 * printed and skipped without stopping the rest. lo is passed to fromOffset first and la
	 * second.
	 */
	void addRunMarkers(List<RunWaterModel> runWaterModels) {
		// 在地图上标注运行中的水巴
		MarkerOptions carBetweenCarOpt = new MarkerOptions();
		carBetweenCarOpt
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.amap_water));
		for (RunWaterModel modelRunWater : runWaterModels) {
			List<WaterRawModel> rawCardList = modelRunWater.bl;
			List<WaterRawModel> tempCardList = modelRunWater.bbl;
			for (WaterRawModel rawModel : rawCardList) {
				if (TextUtils.isEmpty(rawModel.lo)
						|| TextUtils.isEmpty(rawModel.la)) {
					continue;
				}
				try {
					LatLng gps = CoordinateConverter.fromOffset(
							Double.valueOf(rawModel.lo),
							Double.valueOf(rawModel.la));
					Logger.error("WTF", HttpConfig.gson.toJson(gps));
					carBetweenCarOpt.position(gps);
					Marker marker = aMap.addMarker(carBetweenCarOpt);
					marker.showInfoWindow();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			for (WaterRawModel rawModel : tempCardList) {
				if (TextUtils.isEmpty(rawModel.lo)
						|| TextUtils.isEmpty(rawModel.la)) {
					continue;
				}
				try {
					LatLng gps = CoordinateConverter.fromOffset(
							Double.valueOf(rawModel.lo),
							Double.valueOf(rawModel.la));
					Logger.error("WTF", HttpConfig.gson.toJson(gps));
					carBetweenCarOpt.position(gps);
					Marker marker = aMap.addMarker(carBetweenCarOpt);
					marker.showInfoWindow();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void initViews() {
		leftLayout.setVisibility(View.VISIBLE);
		titleText.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * loadingIcon aliases rightIcon, so code that uses loadingIcon acts on the title bar's right
	 * icon, whose click goes to listeners.backClickListener.
	 */
	private void initListeners() {
		listeners = new RouteMapListeners(this);
		loadingIcon = rightIcon;
		rightIcon.setOnClickListener(listeners.backClickListener);
	}

	/**
	 * Each handler is given this activity and the response class its reply is parsed into.
	 */
	private void initHandlers() { 
		runHandler = new RunwaterResponseHandler(this, ResponseRunwater.class);
		mapHandler = new WaterMapResponseHandler(this, ResponseWaterMap.class);
	}

	/**
	 * As a field initializer this handler exists before onCreate runs.
	 */
	Handler handler12 = new RouteMapHandler(this);
	ImageView loadingIcon;

	/**
	 * Each request builds a new query from lineId and direction and overwrites routeQuery, and the
	 * map reply goes to mapHandler.
	 */
	final void requestMap() {
		routeQuery = new SendWaterRouteAndDirection(lineId, direction);
		WaterController.getInstance().doHttpTask("route/getMapByRouteID", routeQuery,
				this, mapHandler);
	}

	/**
	 * Same pattern as requestMap, except the reply about running entries goes to runHandler.
	 */
	final void requestRun() {
		routeQuery = new SendWaterRouteAndDirection(lineId, direction);
		WaterController.getInstance().doHttpTask("runbus/getByRouteAndDirection",
				routeQuery, this, runHandler);
	}

	/**
	 * Every point extends the line and the camera bounds, but only points whose iss is "1" get a
	 * marker. The first marker gets the start icon anchored at its bottom, and the rest get boat
	 * icons. If no point has iss "1", currentMarker stays null and the end-icon step is skipped. If
	 * there is only one station marker, the end icon replaces the start icon.
	 */
	final void drawRoute() {
		// mapStations must be filled before this runs, because it is read directly. The line is
		// drawn in the Darkorange colour at width 18.
		PolylineOptions polylineOption = new PolylineOptions()
				.color(getResources().getColor(R.color.Darkorange)).width(18.0F); 
		LatLngBounds.Builder builder = LatLngBounds.builder(); 
		Marker currentMarker = null;
		for (int index = 0; index < mapStations.size(); index++) {
			WaterMapModel mapModel = mapStations.get(index);
			// Double.valueOf throws on a null or non-numeric lng or lat, and nothing here catches
			// it, so the method stops before the polyline is added.
			@SuppressWarnings("deprecation")
			LatLng gps = CoordinateConverter.fromOffset(
					Double.valueOf(mapModel.lng),
					Double.valueOf(mapModel.lat));
			polylineOption.add(gps);
			builder.include(gps);
			if ("1".equals(mapModel.iss)) {
				 MarkerOptions markerOptions = new
				 MarkerOptions().position(gps)
						 .title(mapModel.sn); 
				 // 第一个站点用起点图标，其余站点用船图标
				 if (currentMarker == null) {
					 // An anchor of (0.5, 1.0) puts the icon's bottom centre on the point, while
					 // (0.5, 0.5) centres the boat icon on it.
					 markerOptions.anchor(0.5f, 1.0f);
					 markerOptions.icon(BitmapDescriptorFactory .fromAsset(
								 "amap_start.png"));
				 } else {
					 markerOptions.anchor(0.5f, 0.5f);
					 markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_boat));
				 }

				currentMarker = aMap.addMarker(markerOptions); 
			}
		}

		// 最后一个站点改用终点图标
		if (currentMarker != null) {
			// Resetting the anchor to bottom centre matters when the last marker was a boat icon
			// centred at (0.5, 0.5).
			currentMarker.setAnchor(0.5f, 1f);
			currentMarker.setIcon(BitmapDescriptorFactory.fromAsset("amap_end.png"));
		}

		aMap.addPolyline(polylineOption);
		// Fits the camera to every point of the line, including points without a marker, with a
		// padding of 5.
		aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 5));
	}

}
