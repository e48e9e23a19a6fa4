/*
 * Shows one bus station. It takes the station name, id and route count from the launching intent,
 * fills the header and the route list views, wires the click listeners and requests the routes
 * that serve the station from the server. onCreate sets the order: layout, views, intent data,
 * listeners, then the request. The listeners need the views to be assigned, and the request needs
 * stationId to be read first. Both response handlers are created as fields bound to this activity,
 * so they exist before any request is sent.
 */
package mobile.com.cn.ui.bus.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.busline.BusStationQuery;
import com.alnevex.nutil.dialog.Analytics;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.adapter.BusStationRoadAdapter;
import mobile.com.cn.ui.bus.http.controller.BusController;
import mobile.com.cn.ui.bus.http.query.SendBusStationRoute;
import mobile.com.cn.ui.bus.http.response.ResponseBusFromSta;
import mobile.com.cn.ui.bus.http.response.ResponseBusStationRoute;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.ui.activity.AppActivity;

/**
 * 站点信息界面
 */
public class BusStationMsgActivity extends AppActivity {

    // 途经路线布局
    private RelativeLayout mapLayout;
    // 站点名称
    private TextView stationText;
    // 途经路线文本
    TextView passTripText;
    // 站点下路线列表
    ListView stationListView;
    // 列表的初始位置
    int stationIndex;
    // 无数据时提示文本
    TextView tvNoMessage;
    // 路线列表适配器
    BusStationRoadAdapter adapter;
    // 刷新按钮
    private ImageView refreshImage;
    // 站点信息参数
    String stationMsg, stationId;
    // Handler
    Handler handler4 = new BusStationMsgHandler(this);
    // 站点是否已收藏
    boolean collected = false;
    // 站点收藏项的id
    int collectionId = -1;
    // 途经路线信息
    private String stationLink = "";
    // 监听器集合
    BusStationMsgListeners listeners;
    // 站点查询条件
    BusStationQuery stationQuery;

    // 标题部分：
    // 返回布局
    private RelativeLayout backLayout;
    // 返回按钮上的文本
    private TextView leftText;
    // 右侧布局
    private RelativeLayout titleRightLayout;
    // 右侧按钮内容
    ImageView rightImage;
    // 换乘布局
    private RelativeLayout translateLayout;

    // 网络请求
    // 站点线路数据请求
    GsonHttpResponseHandler<ResponseBusStationRoute> routeHandler = new BusStationRouteHandler(
            this, ResponseBusStationRoute.class);
    // 站点信息-途经站点数据
    GsonHttpResponseHandler<ResponseBusFromSta> stationHandler = new BusFromStationHandler(
            this, new BusFromStationTypeToken(this));
    // 绑定监听
    private void setListeners() {
        // Each click target gets its listener from one shared BusStationMsgListeners instance
        // built with this activity. Every view used here must already be assigned by initViews, or
        // setOnClickListener would be called on a null reference.
        listeners = new BusStationMsgListeners(this);
        backLayout.setOnClickListener(listeners.closeListener);
        stationListView.setOnItemClickListener(listeners.itemClickListener);
        titleRightLayout.setOnClickListener(listeners.favoriteListener);
        refreshImage.setOnClickListener(listeners.queryListener);
        tvNoMessage.setOnClickListener(listeners.routeQueryListener);
        mapLayout.setOnClickListener(listeners.mapListener);
        translateLayout.setOnClickListener(listeners.translateListener);
    }
    // 站点路线数据请求
    private void requestRoute() {
        // The station id from the intent is sent as stationNameId to the routeStation/getByStation
        // path. The reply goes to routeHandler, the field-level handler created with this
        // activity.
        SendBusStationRoute routeRequest = new SendBusStationRoute();
        routeRequest.stationNameId = stationId;
        BusController.getInstance().doHttpTask("routeStation/getByStation", routeRequest, this,
                routeHandler);
    }
    // 初始化布局
    private void initViews() {
        // 返回按钮
        backLayout = (RelativeLayout) findView(R.id.custom_rela_left);
        // 返回文本
        leftText = (TextView) findView(R.id.custom_txt_left_side);
        // 收藏按钮
        titleRightLayout = (RelativeLayout) findView(R.id.custom_rela_right_single);
        // 收藏图片
        rightImage = (ImageView) findView(R.id.custom_Iv_right_single);
        // 途经站点点击跳转地图
        mapLayout = (RelativeLayout) findView(R.id.station_rela_map);
        // 公交站点名字
        stationText = (TextView) findView(R.id.station_tv_station);
        // 途经路线列表
        passTripText = (TextView) findView(R.id.station_tv_passtrip);
        // 站点列表
        stationListView = (ListView) findView(R.id.station_lv);
        // 换乘按钮
        translateLayout = (RelativeLayout) findView(R.id.station_liner_translate);
        // 刷新按钮
        refreshImage = (ImageView) findView(R.id.station_reflash);
        // 无数据的显示文本
        tvNoMessage = (TextView) findView(R.id.station_tv_nomessage);
        // 显示标题栏左右按钮
        backLayout.setVisibility(View.VISIBLE);
        titleRightLayout.setVisibility(View.VISIBLE);
        // 左侧文本
        leftText.setVisibility(View.VISIBLE);
        // 默认收藏
        rightImage.setImageResource(R.drawable.collection);
        // The favourite icon starts as the collection drawable, which matches collected being
        // false when the screen is created.
        rightImage.setVisibility(View.VISIBLE);
        // 标题文本
        leftText.setText("站点信息");
        // 适配器
        adapter = new BusStationRoadAdapter(stationListView, this);
        // The adapter keeps a reference to the list view it is attached to, and it is given no
        // items in this method.
        stationListView.setAdapter(adapter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bus_station_msg);
        // A loading display is opened here, ahead of the route request that is sent at the end of
        // onCreate.
        Analytics.getInstance().showLoading(null, this, null);
        // 初始化UI
        initViews();
        // 站点数据
        stationMsg = getIntent().getStringExtra("station_msg");
        // stationId is null if the launcher leaves out the extra, and it is passed unchanged into
        // the route request.
        stationId = getIntent().getStringExtra("station_id");
        stationLink = getIntent().getStringExtra("station_link");
        stationText.setText(stationMsg);
        // station_link is optional. Without it the route-count text keeps its layout default; with
        // a value such as 5 it reads 途径5条线路.
        if (stationLink != null) {
            passTripText.setText("途径" + stationLink + "条线路");
        }
        // 绑定监听
        setListeners();
        // 请求路线数据
        requestRoute();
    }
}
