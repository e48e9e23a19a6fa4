/*
 * Lets the user pick a point on an AMap map and confirm it from the title bar. The camera,
 * location-source and reverse-geocode callbacks are created when the activity is constructed. They
 * receive this activity and share its package-private fields, such as map, centerPoint,
 * addressName and the coordinates. initMap fetches the map and starts a LocationHelper request,
 * whose result goes to MapLocationReadyCallback. The back button and the "confirm" text are
 * handled by BackClickListener3 and ConfirmClickListener.
 */
package mobile.com.cn.ui.bus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.map.LocationHelper;
import mobile.com.cn.ui.ui.activity.AppActivity;

/**
 * 公交搜索图上定位界面
 */
public class GetPositionMapActivity extends AppActivity {
	private RelativeLayout backLayout;
	private TextView leftTitle;
	TextView addressView;
	private RelativeLayout titleRightLayout;
	private TextView rightTitle;
	//地图变量
	private MapView mapView;
	AMap map;
	/**
	 * zoomLevel starts at 0, and this file never changes it.
	 */
	int zoomLevel = 0;
	LocationHelper locator;
	LatLonPoint centerPoint;
	LatLng centerLatLng;
	GeocodeSearch geocodeSearch;
	RegeocodeQuery regeocodeQuery;
	String addressName;
	String cityName;
	double latitude;
	double longitude;
	//监听
	AMap.OnCameraChangeListener cameraListener = new MapCameraChangeListener(this);
	LocationSource locationSource = new MapLocationSource(this);
	GeocodeSearch.OnGeocodeSearchListener geocodeListener = new RegeocodeListener(this);
	/**
	 * 设置页面控件和样式
	 */
	private void initViews() {
		backLayout = (RelativeLayout) findView(R.id.custom_rela_left);
		leftTitle = (TextView) findView(R.id.custom_txt_left_side);
		addressView = (TextView) findView(R.id.getposition_tv_show);
		titleRightLayout = (RelativeLayout) findView(R.id.custom_rela_right_single);
		rightTitle = (TextView) findView(R.id.custom_tv_right_single);
		titleRightLayout.setVisibility(View.VISIBLE);
		rightTitle.setVisibility(View.VISIBLE);
		rightTitle.setText("确定");
		leftTitle.setText("地图定位");
		leftTitle.setVisibility(View.VISIBLE);
		backLayout.setVisibility(View.VISIBLE);
		
		backLayout.setOnClickListener(new BackClickListener3(this));
		//右上角点击
		rightTitle.setOnClickListener(new ConfirmClickListener(this));
	}

	private void initMap() {
		if (map == null) {
			map = mapView.getMap();
		}
		// The location request is started only after map is assigned, so its callback can use the
		// map.
		LocationHelper.newInstance(this).start(new MapLocationReadyCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_getpositionmap);
		// MapView.onCreate must receive the saved state before initMap calls getMap.
		mapView = (MapView)findViewById(R.id.getposition_map);
		mapView.onCreate(savedInstanceState);
		initViews();
		initMap();
		
	}
	@Override
	public void onSaveInstanceState(Bundle outState) 
	{
		// Each lifecycle override forwards to mapView before super, so the map's resources follow
		// the activity.
		mapView.onSaveInstanceState(outState);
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
}
