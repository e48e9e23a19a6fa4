/*
 * Shows the stations of one bus line in one direction and keeps their live data current. onCreate
 * reads the line from the intent, builds views, listeners, the station list and the HTTP response
 * handlers, starts locating, then calls loadRoute. loadRoute asks BusController for the route's
 * stations and its congestion level. The response handler and listener classes are each
 * constructed with this activity. selectStation turns a station name into a list index and
 * requests that station's wait time, and auto-refresh runs AutoRefreshRunnable on uiHandler,
 * stopped in onPause and restarted in onResume.
 */
package mobile.com.cn.ui.bus.activity;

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

import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusLineQuery;
import com.amap.api.services.busline.BusLineQuery.SearchType;
import com.amap.api.services.busline.BusLineResult;
import com.amap.api.services.busline.BusLineSearch;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.adapter.BusRouteListController;
import mobile.com.cn.ui.bus.adapter.NearBusWidget;
import mobile.com.cn.ui.bus.http.controller.BusController;
import mobile.com.cn.ui.bus.http.query.SendBusRouteAndDirection;
import mobile.com.cn.ui.bus.http.query.SendBusWaitTime;
import mobile.com.cn.ui.bus.http.query.SendNearBusStationByRoute;
import mobile.com.cn.ui.bus.http.rawmodel.BusRouteStationModel;
import mobile.com.cn.ui.bus.http.rawmodel.BusStationModel;
import mobile.com.cn.ui.bus.http.response.ResponseBusRoadBlockLevel;
import mobile.com.cn.ui.bus.http.response.ResponseBusStation;
import mobile.com.cn.ui.bus.http.response.ResponseBusWaitTime;
import mobile.com.cn.ui.bus.http.response.ResponseNearBusStationByRoute;
import mobile.com.cn.ui.bus.http.response.ResponseRunbus;
import mobile.com.cn.ui.bus.model.BusNearStationByRouteModel;
import mobile.com.cn.ui.appdata.MapStore;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.map.LocationHelper;
import mobile.com.cn.ui.ui.activity.AppActivity;
import mobile.com.cn.ui.util.CollectUtil;
import mobile.com.cn.ui.util2.DialogManager;

public class BusRouteActivity extends AppActivity {

    // data
    Context context;
    BusRouteListController stationAdapter;
    NearBusWidget busAdapter;
    ListView routeListView;

    String lineName = "";
    String stationName = "";
    String lineId = "";
    /**
     * Sent with every route query; onCreate falls back to "0" when the intent has no direction.
     */
    String direction = "0";
    String gaodeLineId = "";

    // 详细信息
    String originStation = "";
    String terminalStation = "";
    /**
     * Id of the station whose wait time was last requested; loadRoute passes it to
     * busAdapter.bindData again on every reload.
     */
    String waitStationId = "";

    // status
    boolean firstLoad = true;
    boolean firstRun = true;
    boolean collected = false;
    int pendingIndex = -1;

    BusRouteStationModel routeModel;
    BusNearStationByRouteModel nearStationModel;// 线路 距离我最近的站点model
    BusLineResult lineResult;// 高德线路
    List<Integer> stationIndexes;

    // 高德
    BusLineQuery lineQuery;


    /**
     * Index into routeModel.l; selectStation keeps the previous value when no name matches.
     */
    int selectedIndex;// 选中站点
    SendBusRouteAndDirection routeDirectionQuery;

    private SendBusWaitTime waitTimeQuery;

    /**
     * Needs busAdapter to exist already, since it ends with busAdapter.findViews().
     */
    private void findViews() {
        leftLayout.setVisibility(View.VISIBLE);
        rightLayout.setVisibility(View.VISIBLE);
        titleText.setVisibility(View.VISIBLE);

        routeListView = (ListView) findView(R.id.route_lv_route);
        mapLayout =
                (RelativeLayout) findView(R.id.route_rela_map);
        backTripLayout =
                (RelativeLayout) findView(R.id.route_rela_backtrip);
        refreshLayout =
                (RelativeLayout) findView(R.id.route_rela_refresh);
        locationLayout =
                (RelativeLayout) findView(R.id.route_location);

        locationNameView =
                (TextView) findView(R.id.route_location_name);
        stationView =
                (TextView) findView(R.id.route_tv_station);
        refreshTextView =
                (TextView) findView(R.id.route_tab_tv_refresh);
        runTimeView =
                (TextView) findView(R.id.route_runtime);
        refreshSwitch =
                (SwitchCompat) findView(R.id.route_switch_refresh);



        rightIcon.setImageResource(R.drawable.menu);
        rightIcon.setVisibility(View.VISIBLE);
        // On this first call no popup exists yet, so nothing is shown: it only inflates the menu
        // and fills collectLayout, shareLayout and mistakeLayout, which bindListeners needs.
        showMenu(this.rightIcon);

        busAdapter.findViews();
    }

    ImageView collectIcon;
    private LinearLayout collectLayout;
    private LinearLayout shareLayout;// 分享
    private LinearLayout mistakeLayout;// 失误报错
    private PopupWindow menuWindow;

    /**
     * A visible menu is dismissed. Otherwise the first call only builds the popup, and later calls
     * refresh it and show it under the given view, so the menu first appears on the second call.
     */
    void showMenu(View view) {
        if (menuWindow != null && menuWindow.isShowing()) {
            menuWindow.dismiss();
        } else {
            if (menuWindow == null) {
                View viewContainer = LayoutInflater.from(context).inflate(
                        R.layout.window_menu, null);
                collectIcon = (ImageView) viewContainer.findViewById(R.id.route_iv_collect);
                collectLayout = (LinearLayout) viewContainer.findViewById(R.id.route_liner_collect);
                shareLayout = (LinearLayout) viewContainer.findViewById(R.id.route_liner_share);
                mistakeLayout =
                        (LinearLayout) viewContainer.findViewById(R.id.route_liner_mistake);
                menuWindow = new PopupWindow(viewContainer, LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT, true);
                menuWindow.setTouchable(true);
                menuWindow.setOutsideTouchable(true);
                menuWindow.setBackgroundDrawable(new BitmapDrawable(getResources(),
                        (Bitmap) null));
            } else {
                menuWindow.update();
                menuWindow.showAsDropDown(view);
            }
        }
    }

    /**
     * Stores the station id before sending so later reloads rebind the same station; the reply
     * goes to waitTimeHandler.
     */
    void queryWaitTime(String stationId) {
        waitStationId = stationId;
        waitTimeQuery = new SendBusWaitTime(stationId, 3);
        BusController.getInstance().doHttpTask("info/waitTime", waitTimeQuery, this, waitTimeHandler);
    }

    // 名字规范化
    private String normalizeStationName(String stationName) {
        // The greedy pattern removes everything from the first "(" to the last ")", ASCII
        // parentheses only. Then every "路", "总站" and "站" anywhere is removed, "总站" before "站" so
        // no "总" is left behind. Example: "天河路(东)总站" becomes "天河路总站", then "天河总站", then "天河". A
        // null name throws NullPointerException from the matcher.
        String reg = "\\(.+\\)";// 括号
        Pattern pattern1 = Pattern.compile(reg);
        Matcher matcher1 = pattern1.matcher(stationName);
        if (matcher1.find()) {
            stationName = matcher1.replaceAll("");
        }
        stationName = stationName.replace("路", "");
        stationName = stationName.replace("总站", "");
        stationName = stationName.replace("站", "");
        return stationName;
    }

    // 线路名相同
    boolean isSameLine(BusLineItem item) {
        // Names must match after normalization and at least one end station must too, so one
        // differing end station is tolerated but a line sharing only the name is rejected.
        boolean sameName = normalizeStationName(item.getBusLineName()).equals(normalizeStationName(lineName));
        boolean originEquals = normalizeStationName(item.getOriginatingStation()).equals(normalizeStationName(
                originStation));
        boolean destEquals = normalizeStationName(item.getTerminalStation()).equals(normalizeStationName(
                terminalStation));
        return sameName && (originEquals || destEquals);
    }


    private RelativeLayout backTripLayout;
    private RelativeLayout refreshLayout;

    private SwitchCompat refreshSwitch;// 刷新
    private RelativeLayout mapLayout;
    private RelativeLayout locationLayout;
    TextView locationNameView;
    TextView stationView;
    TextView refreshTextView;

    TextView runTimeView;

    // handler
    Handler uiHandler = new BusRouteHandler(this);

    final void sendMessageWhat(int what) {
        postMessage(what, null);
    }

    /**
     * Sends to mainHandler, not uiHandler; obj stays null when none is given.
     */
    void postMessage(int what, Object obj) {
        Message refreshTime = new Message();
        refreshTime.what = what;
        if (obj != null)
            refreshTime.obj = obj;
        mainHandler.sendMessage(refreshTime);
    }

    /**
     * Reads lineId and direction at call time. The busAdapter is rebound and the station list
     * cleared before the requests go out, so old stations are gone while loading.
     */
    final void loadRoute() {
        DialogManager.getInstance().showLoading("加载中", BusRouteActivity.this,null);
        busAdapter.bindData(waitStationId,null);
        stationAdapter.clearRouteModels();

        // 查询线路站点
        routeDirectionQuery = new SendBusRouteAndDirection(lineId, direction);
        // stationHandler must already exist, which is why onCreate runs initHandlers before this.
        BusController.getInstance().doHttpTask("routeStation/getByRouteIdAndDirection", routeDirectionQuery, this,
                stationHandler);

        // 拥堵
        queryRoadBlock();
    }

    private void queryRoadBlock() {
        // Builds its own query over the same line and direction, replacing routeDirectionQuery;
        // the reply goes to roadBlockHandler.
        routeDirectionQuery = new SendBusRouteAndDirection(lineId, direction);
        BusController.getInstance().doHttpTask("roadBlockLevel/getByRouteAndDirection", routeDirectionQuery, this,
                roadBlockHandler);
    }


    /**
     * Each handler gets this activity and the response class for its reply.
     */
    private void initHandlers() {
        stationHandler = new StationResponseHandler(this, ResponseBusStation.class);
        runbusHandler = new RunbusResponseHandler(this, ResponseRunbus.class);
        roadBlockHandler = new RoadBlockResponseHandler(this, ResponseBusRoadBlockLevel.class);
        waitTimeHandler = new WaitTimeResponseHandler(this, ResponseBusWaitTime.class);
        nearStationHandler = new NearStationResponseHandler(this, ResponseNearBusStationByRoute.class);
    }

    // 初始化 list
    private void initAdapter() {
        // Takes selectedIndex, routeModel and stationIndexes as they stand; at onCreate time these
        // are still 0, null and null.
        stationAdapter = new BusRouteListController(routeListView, context, uiHandler
                , selectedIndex,null, routeModel, stationIndexes);
        routeListView.setAdapter(stationAdapter.getAdapter());
    }

    /**
     * Depends on findViews having built the menu through showMenu; otherwise shareLayout,
     * mistakeLayout and collectLayout would be null here.
     */
    private void bindListeners() {
        clickListeners = new BusRouteListeners(this);
        backTripLayout.setOnClickListener(clickListeners.swapListener);
        refreshLayout.setOnClickListener(clickListeners.refreshListener);
        mapLayout.setOnClickListener(clickListeners.showMapListener);
        locationLayout.setOnClickListener(clickListeners.locateListener);
        shareLayout.setOnClickListener(clickListeners.shareListener);
        mistakeLayout.setOnClickListener(clickListeners.underConstructionListener);
        collectLayout.setOnClickListener(clickListeners.collectListener);
        rightIcon.setOnClickListener(clickListeners.toolbarListener);
        refreshSwitch.setOnCheckedChangeListener(clickListeners.directionListener);
    }

    /**
     * The result arrives in clickListeners.queryCallback, so bindListeners must have run.
     */
    final void showShare() {
        CollectUtil.getInstance().queryCollections(this, clickListeners.queryCallback, "10002");
    }


    // 刷新时间
    long refreshTime = 0;

    /**
     * refreshTime above zero is what onPause and onResume test before stopping or restarting
     * refresh; toggleRefresh(false) resets it.
     */
    Runnable refreshRunnable;
    // 主线程
    private Handler mainHandler = new BusInfoHandler2(this);


    /**
     * Turning off also zeroes refreshTime, so a later onResume does not restart refreshing.
     */
    void toggleRefresh(boolean checked) {// 开关刷新

        if (checked) {
            startRefresh();
        } else {
            // 关闭刷新
            stopRefresh();
            refreshTextView.setText("刷新");
            refreshTime = 0;
        }
    }

    private void startRefresh() {
        // A new runnable is made on each start and first runs 250 ms later on uiHandler.
        refreshRunnable = new AutoRefreshRunnable(this);
        uiHandler.postDelayed(refreshRunnable, 250);
    }

    private void stopRefresh() {
        uiHandler.removeCallbacks(refreshRunnable);
        refreshRunnable = null;
    }

    GsonHttpResponseHandler<ResponseRunbus> runbusHandler;
    GsonHttpResponseHandler<ResponseBusStation> stationHandler;
    GsonHttpResponseHandler<ResponseBusRoadBlockLevel> roadBlockHandler;
    GsonHttpResponseHandler<ResponseBusWaitTime> waitTimeHandler;
    GsonHttpResponseHandler<ResponseNearBusStationByRoute> nearStationHandler;

    BusRouteListeners clickListeners;

    /**
     * 获取附近站点
     */

    final void queryNearStations() {
        // 附近站
        SendNearBusStationByRoute nearByQuery = new SendNearBusStationByRoute();
        // Uses the position currently held by MapStore.getMap(); the reply goes to
        // nearStationHandler.
        nearByQuery.routeId = lineId;
        nearByQuery.latitude = MapStore.getMap().getLatitude();
        nearByQuery.longitude = MapStore.getMap().getLongitude();
        nearByQuery.direction = direction;
        BusController.getInstance().doHttpTask("routeStation/getNearStationByRoute", nearByQuery, this,
                nearStationHandler);
    }

    /**
     * 高德线路
     */

    public void searchLine(String stationName) {
        lineQuery = new BusLineQuery(stationName, SearchType.BY_LINE_NAME, "020");// 第一个参数表示公交线路名，第二个参数表示公交线路查询，第三个参数表示所在城市名或者城市区号
        // Up to 10 lines per result page; the search runs asynchronously and lineSearchListener
        // receives the result. The argument is used as the line name.
        lineQuery.setPageSize(10);
        BusLineSearch busLineSearch = new BusLineSearch(BusRouteActivity.this, lineQuery);
        busLineSearch.setOnBusLineSearchListener(lineSearchListener);
        busLineSearch.searchBusLineAsyn();
    }

    private BusLineSearch.OnBusLineSearchListener lineSearchListener = new BusLineSearchListener(
            this);

    /**
     * Matches case-insensitively against each station's n field and takes the first hit; a null or
     * empty name falls back to the current stationName. With stations A, B, C and the name "b",
     * selectedIndex becomes 1. With no match the old index stays, and the size check keeps an
     * index left from a longer list from reading past the end. Nothing happens while routeModel is
     * null.
     */
    final void selectStation(String stationName) {
        if (routeModel != null) {
            List<BusStationModel> stations = routeModel.l;
            String queryStation = "";
            queryStation = stationName;


            if (queryStation == null || queryStation.equalsIgnoreCase("")) {
                queryStation = this.stationName;
            }
            for (int i = 0; i < stations.size(); i++) {
                if (queryStation.equalsIgnoreCase(stations.get(i).n)) {
                    selectedIndex = i;
                    break;
                }
            }
            if (stations.size() > selectedIndex) {
                BusStationModel busStationModel = stations.get(selectedIndex);
                // Keeps the list's spelling of the name and requests the wait time with the
                // station's i field.
                this.stationName = busStationModel.n;
                queryWaitTime(busStationModel.i);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bus_route);
        context = this;

        // Order matters: busAdapter before findViews, findViews before bindListeners and
        // initAdapter, initHandlers before loadRoute, since each step uses what an earlier one
        // created.
        busAdapter = new NearBusWidget(this);
        // data
        lineName = getIntent().getStringExtra("line_name");
        lineId = getIntent().getStringExtra("line_id");
        direction = getIntent().getStringExtra("line_direction");
        gaodeLineId = getIntent().getStringExtra("gaode_line_id");

        // Only direction gets a default; the other extras are taken as-is and may be null.
        if (TextUtils.isEmpty(direction)) {
            direction = "0";
        }

        // views
        initTitleBar();
        findViews();

        bindListeners();
        initAdapter();

        titleText.setText(lineName);

        initHandlers();

        DialogManager.getInstance().showLoading("定位中",this,null);
        // loadRoute runs right after this without waiting for a location.
        LocationHelper.newInstance(this).start(new MapReadyListener(this));

        loadRoute();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // refreshTime is left as is, so onResume starts refreshing again.
        if (refreshTime > 0) {
            stopRefresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (refreshTime > 0) {
            startRefresh();
        }
    }
}
