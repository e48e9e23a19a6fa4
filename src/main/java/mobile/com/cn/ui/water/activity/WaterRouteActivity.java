/*
 * Shows the stations of one water-bus line in one direction, with a popup menu and an auto-refresh
 * switch. onCreate reads the line name, id and direction from the intent. It then builds the
 * views, listeners, adapter and the three HTTP response handlers, starts location, and requests
 * the line's stations. The helper classes, which are the listener holder, the message and response
 * handlers and the timer task, are all constructed with this activity, and many of its fields and
 * methods are package-private. Screen updates can be queued through sendMessage into
 * updateHandler. One Timer runs refreshTask every 500 ms while auto-refresh is on, and onPause and
 * onResume stop it and schedule it again.
 */
package mobile.com.cn.ui.water.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.appdata.MapStore;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.map.LocationHelper;
import mobile.com.cn.ui.ui.activity.AppActivity;
import mobile.com.cn.ui.util.CollectUtil;
import mobile.com.cn.ui.util2.DialogManager;
import mobile.com.cn.ui.water.adapter.WaterRouteManager;
import mobile.com.cn.ui.water.http.controller.WaterController;
import mobile.com.cn.ui.water.http.query.SendNearWaterStationByRoute;
import mobile.com.cn.ui.water.http.query.SendWaterRouteAndDirection;
import mobile.com.cn.ui.water.http.rawmodel.WaterRouteStationModel;
import mobile.com.cn.ui.water.http.rawmodel.WaterStationModel;
import mobile.com.cn.ui.water.http.response.ResponseNearWaterStationByRoute;
import mobile.com.cn.ui.water.http.response.ResponseRunwater;
import mobile.com.cn.ui.water.http.response.ResponseWaterStation;
import mobile.com.cn.ui.water.model.WaterNearStationByRouteModel;

/**
 * 水巴线路站点列表
 */
public class WaterRouteActivity extends AppActivity {

	private LinearLayout collectLayout;
	ImageView collectIcon;
	private RelativeLayout refreshLayout;

	private RelativeLayout mapLayout;
	private RelativeLayout backTripLayout;

	private RelativeLayout locationLayout;
	TextView locationNameText;

	private LinearLayout shareLayout;

	private LinearLayout mistakeLayout;

	TextView stationText;

	TextView refreshText;
	TextView runtimeText;
	private SwitchCompat refreshSwitch;

	private PopupWindow menuWindow;

	ListView routeListView;
	WaterRouteManager routeAdapter;

	String lineName = "";
	String stationName = "";
	String lineId = "";
	/**
	 * Starts as "0", and onCreate also falls back to "0" when the intent extra is missing or
	 * empty, so queries always send a direction.
	 */
	String direction = "0";
	String lastStation = "";
	String lastLine = "";
	String startStation = "", endStation = "";
	boolean collected = false;
	int collectId = -1;
	private String pendingStation = "";
	boolean autoRefresh = true;

	boolean pauseUpdates = true;
	boolean pauseRefresh = false;

	int pendingIndex = -1;

	WaterRouteStationModel routeStation;

	WaterNearStationByRouteModel nearStationModel;

	private TimerTask refreshTask;
	/**
	 * The activity keeps one Timer for its whole life, and each startRefresh schedules a new task
	 * on it instead of creating a new timer.
	 */
	private final Timer refreshTimer = new Timer();
	long lastRefreshTime = 0;

	Context context;

	GsonHttpResponseHandler<ResponseWaterStation> stationHandler;
	GsonHttpResponseHandler<ResponseRunwater> runHandler;
	GsonHttpResponseHandler<ResponseNearWaterStationByRoute> nearStationHandler;

	SendWaterRouteAndDirection routeQuery;

	/**
	 * Index of the selected station within routeStation.l. It starts at 0 and keeps its old value
	 * when selectStation finds no match.
	 */
	int stationIndex;

	/**
	 * initViews must come before bindListeners, because it creates the popup menu views that
	 * bindListeners attaches to. initAdapter and initHandlers must come before requestRoute, which
	 * uses routeAdapter and stationHandler. The route request is sent right after location starts,
	 * without waiting for it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_water_route);
		context = this;
		lineName = getIntent().getStringExtra("line_name");
		lineId = getIntent().getStringExtra("line_id");
		direction = getIntent().getStringExtra("line_direction");
		if (TextUtils.isEmpty(direction)) {
			direction = "0";
		}
		initTitleBar();
		initViews();
		bindListeners();
		initAdapter();
		titleText.setText(lineName);
		initHandlers();
		DialogManager.getInstance().showLoading("定位中", this, null);
		LocationHelper.newInstance(this).start(new MapReadyCallback(this));
		requestRoute();
	}

	/**
	 * Uses listeners.routeCallback, so this only works after bindListeners has run.
	 */
	final void requestCollections() {
		CollectUtil.getInstance().queryCollections(this,
				listeners.routeCallback, "10005");
	}

	/**
	 * Empties the adapter's current station models before sending, and the reply goes to
	 * stationHandler.
	 */
	final void requestRoute() {
		DialogManager.getInstance().showLoading("加载中", this, null);
		routeAdapter.clearRouteModels();
		routeQuery = new SendWaterRouteAndDirection(lineId, direction);
		WaterController.getInstance().doHttpTask("routeStation/getByRouteIdAndDirection",
				routeQuery, this, stationHandler);
	}

	/**
	 * The first tick runs at once, with a delay of 0, and after that every 500 ms at a fixed rate
	 * on the shared timer.
	 */
	private void startRefresh() {
		refreshTask = new RefreshTimerTask(this);
		refreshTimer.scheduleAtFixedRate(refreshTask, 0, 500);
	}

	/**
	 * Cancels only the task, so refreshTask keeps its reference, and onResume treats that
	 * reference as the signal to restart.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (refreshTask != null) {
			refreshTask.cancel();
		}
	}

	/**
	 * A non-null refreshTask means auto-refresh was on when the screen paused.
	 * toggleRefresh(false) sets it to null, so a refresh the user switched off stays off after
	 * resume.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (refreshTask != null) {
			startRefresh();
		}
	}

	/**
	 * Latitude and longitude are read from MapStore.getMap() at the moment of the call and sent
	 * with lineId and direction, and the reply goes to nearStationHandler.
	 */
	final void requestNearStations() {
		SendNearWaterStationByRoute query = new SendNearWaterStationByRoute();
		query.routeId = lineId;
		query.latitude = MapStore.getMap().getLatitude();
		query.longitude = MapStore.getMap().getLongitude();
		query.direction = direction;
		WaterController.getInstance().doHttpTask("routeStation/getNearStationByRoute",
				query, this, nearStationHandler);
	}

	/**
	 * Turning refresh off also drops the task reference, so onResume will not restart it, and
	 * zeroes lastRefreshTime. Turning it on schedules a fresh task.
	 */
	void toggleRefresh(boolean refresh) {
		if (refresh) {
			startRefresh();
		} else {
			refreshTask.cancel();
			refreshTask = null;
			refreshText.setText("刷新");
			lastRefreshTime = 0;
		}
	}

	void postMessage(int what) {
		sendMessage(what, null);
	}

	/**
	 * Builds a new Message for each call so timer and callback code can queue work by its what
	 * code. obj is only assigned when it is non-null, which leaves the default null otherwise.
	 */
	void sendMessage(int what, Object obj) {
		Message msg = new Message();
		msg.what = what;
		if (obj != null) {
			msg.obj = obj;
		}
		updateHandler.sendMessage(msg);
	}

	@SuppressLint("HandlerLeak")
	private Handler updateHandler = new RouteUpdateHandler(this);

	/**
	 * Does nothing until routeStation is loaded. A null or empty name falls back to the current
	 * stationName, and the first station whose n matches it, ignoring case, sets stationIndex. For
	 * example, stations A, B, C with the name "b" give index 1 and stationName "B". With no match,
	 * stationIndex keeps its previous value, and the size check guards against an index carried
	 * over from a longer list.
	 */
	void selectStation(String stationName) {
		if (routeStation != null) {
			if (stationName == null || stationName.equalsIgnoreCase("")) {
				stationName = this.stationName;
			}
			List<WaterStationModel> stations = routeStation.l;
			for (int index = 0; index < stations.size(); index++) {
				if (stationName.equalsIgnoreCase(stations.get(index).n)) {
					stationIndex = index;
					break;
				}
			}
			if (stations.size() > stationIndex) {
				this.stationName = stations.get(stationIndex).n;
			}
		}
	}

	// 第一次调用只创建菜单，之后每次调用切换显示状态
	void showMenu(View v) {
		if (menuWindow != null && menuWindow.isShowing()) {
			menuWindow.dismiss();
		} else if (menuWindow == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			View menuView = inflater.inflate(R.layout.window_menu, null);
			collectIcon = (ImageView) menuView
					.findViewById(R.id.route_iv_collect);
			collectLayout = (LinearLayout) menuView
					.findViewById(R.id.route_liner_collect);
			shareLayout = (LinearLayout) menuView
					.findViewById(R.id.route_liner_share);
			mistakeLayout = (LinearLayout) menuView
					.findViewById(R.id.route_liner_mistake);
			menuWindow = new PopupWindow(menuView, LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, true);
			menuWindow.setTouchable(true);
			menuWindow.setOutsideTouchable(true);
			menuWindow.setBackgroundDrawable(new BitmapDrawable(getResources(),
					(Bitmap) null));
		} else {
			// update refreshes the popup's state, then showAsDropDown places it below the anchor
			// view v.
			menuWindow.update();
			menuWindow.showAsDropDown(v);
		}
	}

	/**
	 * Built while routeStation is still null and stationIndex is 0. mainHandler is already set
	 * because it is a field initializer, and those run before onCreate.
	 */
	private void initAdapter() {
		routeAdapter = new WaterRouteManager(routeListView, context,
				mainHandler, stationIndex, null, routeStation);
		routeListView.setAdapter(routeAdapter.getRouteAdapter());
	}

	/**
	 * Each handler is given this activity and the response class its reply is parsed into.
	 */
	private void initHandlers() {
		stationHandler = new StationLoadHandler(this,
				ResponseWaterStation.class);
		runHandler = new RunwaterLoadHandler(this, ResponseRunwater.class);
		nearStationHandler = new NearStationLoadHandler(this,
				ResponseNearWaterStationByRoute.class);
	}

	RouteListenerHolder listeners;

	/**
	 * collectLayout, shareLayout and mistakeLayout come from the popup menu, so this must follow
	 * initViews, whose showMenu call inflates them. rightIcon comes from the title bar that
	 * initTitleBar sets up.
	 */
	private void bindListeners() {
		listeners = new RouteListenerHolder(this);
		backTripLayout.setOnClickListener(listeners.openRouteClick);
		refreshLayout.setOnClickListener(listeners.openStationClick);
		mapLayout.setOnClickListener(listeners.mapClick);
		locationLayout.setOnClickListener(listeners.routeClick);
		shareLayout.setOnClickListener(listeners.shareClick);
		mistakeLayout.setOnClickListener(listeners.buildingClick);
		collectLayout.setOnClickListener(listeners.favoriteClick);
		rightIcon.setOnClickListener(listeners.refreshClick);
		refreshSwitch.setOnCheckedChangeListener(listeners.checkedListener);
	}

	private void initViews() {
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.VISIBLE);
		titleText.setVisibility(View.VISIBLE);
		routeListView = (ListView) findView(R.id.route_lv_route);
		mapLayout = (RelativeLayout) findView(R.id.route_rela_map);
		backTripLayout = (RelativeLayout) findView(R.id.route_rela_backtrip);
		refreshLayout = (RelativeLayout) findView(R.id.route_rela_refresh);
		locationLayout = (RelativeLayout) findView(R.id.route_location);
		locationNameText = (TextView) findView(R.id.route_location_name);
		stationText = (TextView) findView(R.id.route_tv_station);
		refreshText = (TextView) findView(R.id.route_tab_tv_refresh);
		runtimeText = (TextView) findView(R.id.route_runtime);
		refreshSwitch = (SwitchCompat) findView(R.id.route_switch_refresh);
		rightIcon.setImageResource(R.drawable.menu);
		rightIcon.setVisibility(View.VISIBLE);
		// The first call only builds the popup and does not show it, so the menu views exist by
		// the time bindListeners runs.
		showMenu(rightIcon);
	}

	/**
	 * As a field initializer this handler exists before onCreate, which lets initAdapter pass it
	 * to the route manager.
	 */
	@SuppressLint("HandlerLeak")
	Handler mainHandler = new RouteMessageHandler(this);

}
