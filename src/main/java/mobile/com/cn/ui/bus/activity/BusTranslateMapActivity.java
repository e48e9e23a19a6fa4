/*
 * Shows a bus route on an AMap 2D map. onCreate inflates the layout and forwards the saved state
 * to the MapView. initViews then fetches the map and sets up the title bar. The route data comes
 * from intent extras: the start and end points, a BusPath and one step's start and end points. The
 * camera is centred on the start point, and further work is handed to MapLoadedListener2 once the
 * map reports it has loaded. Each lifecycle callback forwards to the MapView before calling super.
 */
package mobile.com.cn.ui.bus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.RouteSearch;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.ui.activity.AppActivity;

public class BusTranslateMapActivity extends AppActivity {
	private RelativeLayout backLayout;
	private TextView leftTitle;
	private MapView mapView;
	
	/**
	 * The route fields are package-private, so same-package helpers given this activity, such as
	 * MapLoadedListener2, can reach them.
	 */
	BusPath busPath;
	LatLonPoint startLatLon;
	LatLonPoint endLatLon;
	AMap map;
	private int stateIndex = 0;
	LatLonPoint stepStartLatLon;
	LatLonPoint stepEndLatLon;
	private RouteSearch routeSearch;

	private void initViews() {
		backLayout = (RelativeLayout)findView(R.id.custom_rela_left);
		leftTitle = (TextView)findView(R.id.custom_txt_left_side);
		
		// The map is fetched only once, and mapView must already be assigned, which onCreate does
		// before calling this method.
		if (map == null) {
			map = mapView.getMap();
		}
		
		routeSearch = new RouteSearch(this);
		
		leftTitle.setText("地图查询");
		leftTitle.setVisibility(View.VISIBLE);
		backLayout.setVisibility(View.VISIBLE);
		// The back area closes the screen through MapCloseListener, which receives this activity.
		backLayout.setOnClickListener(new MapCloseListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_translatemap);
		mapView = (MapView) findView(R.id.tranmap_map);
		// AMap requires MapView.onCreate to get the saved state before getMap is used, so this
		// runs before initViews.
		mapView.onCreate(savedInstanceState);
		initViews();
		// The caller must supply "startLatLon", because the camera move below dereferences it
		// without a null check.
		startLatLon = getIntent().getParcelableExtra("startLatLon");
		endLatLon = getIntent().getParcelableExtra("endLatLon");
		busPath = getIntent().getParcelableExtra("tranmap_buspath");
		stepStartLatLon = getIntent().getParcelableExtra("tranmap_start_step_latlon");
		stepEndLatLon = getIntent().getParcelableExtra("tranmap_end_step_latlon");
		// Zoom 18 gives a close street-level view centred on the route's start point.
		map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(startLatLon.getLatitude(), startLatLon.getLongitude()), 18f));
		// Work that depends on a fully loaded map is deferred to this listener rather than done in
		// onCreate.
		map.setOnMapLoadedListener(new MapLoadedListener2(this));
	}
	
	@Override
	protected void onDestroy() {
		// Every lifecycle override forwards to mapView first and then calls super, so the map's
		// resources follow the activity's state.
		mapView.onDestroy();
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		mapView.onSaveInstanceState(outState);
		super.onSaveInstanceState(outState);
	}
}
