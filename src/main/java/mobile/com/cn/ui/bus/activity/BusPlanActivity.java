/*
 * Shows the details of one bus transfer plan and asks the server for live wait times for its bus
 * legs. onCreate builds the views and listeners, then reads the BusTranslateModel from the
 * "plan_model" extra, or from saved state when the activity is recreated. It then adds an empty
 * wait-time entry for each bus line in each bus step, builds the displayed step list with a start
 * row and an end row around the plan's steps, and stores the walking end points. onPostCreate
 * starts the refresh animation and sends one wait-time request per bus step. Responses go to the
 * shared handler objects created with this activity.
 */
package mobile.com.cn.ui.bus.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.alnevex.nutil.Logger;

import java.util.ArrayList;
import java.util.List;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.adapter.BusPlanAdapter;
import mobile.com.cn.ui.bus.adapter.BusPlanCallback;
import mobile.com.cn.ui.bus.http.controller.BusController;
import mobile.com.cn.ui.bus.http.query.SendBusTimeInPlan;
import mobile.com.cn.ui.bus.http.response.ResponseBusLine;
import mobile.com.cn.ui.bus.http.response.ResponseBusTimeInPlan;
import mobile.com.cn.ui.bus.model.BusPlanSetpModel;
import mobile.com.cn.ui.bus.model.BusPlanWaitTimeModel;
import mobile.com.cn.ui.bus.model.BusTextItemModel;
import mobile.com.cn.ui.bus.model.BusTranslateModel;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.ui.activity.AppActivity;

/**
 * 换乘方案
 */
public class BusPlanActivity extends AppActivity implements BusPlanCallback {
    // 初始化控件
    private RelativeLayout backLayout;

    private RelativeLayout titleRightLayout;

    private TextView busListText;

    /**
     * Package-visible refresh button in the header. It is animated while wait times are requested
     * and clicking it triggers planHelper.refreshListener.
     */
    ImageView rightButton;

    private ImageView mapView;

    private TextView timeView;

    private ListView stepListView;

    private TextView titleView;

    private TextView lengthView;

    private TextView walkView;

    private TextView numberView;

    // 路径相关
    private BusTranslateModel planModel;

    BusPlanAdapter stepAdapter;

    BusPath busPath;

    // 起始位置
    private String startName;

    private String endName;

    // 起始及终点坐标
    LatLonPoint startPoint;

    LatLonPoint endPoint;

    LatLonPoint startWalkPoint;

    LatLonPoint endWalkPoint;

    // 点击事件
    private BusPlanClickListeners planHelper;

    // 指定此界面跳转的界面标志
    public static String FROM_TRANSLATE_KEY = "from_translate_act";

    public static String FROM_BUS_TRANSLATE_KEY = "from_bustranslate_act";

    /**
     * Rows shown by stepAdapter: a start marker, then every step of the plan, then an end marker.
     */
    public List<BusPlanSetpModel> steps = new ArrayList<BusPlanSetpModel>();

    Handler handler3 = new BusPlanHandler(this);

    private SendBusTimeInPlan waitTimeQuery;

    // 获取等待时间
    private GsonHttpResponseHandler<ResponseBusTimeInPlan> waitTimeHandler = new BusTimeInPlanHandler(this,
            new BusTimeInPlanTypeToken(this));

    // 获取线路
    private GsonHttpResponseHandler<ResponseBusLine> routeHandler = new BusLineHandler(this, new BusLineTypeToken(this));

    /**
     * busline is the plan title from the "plan_title" extra and is shown in busListText. The other
     * header values are copied from planModel.
     */
    private void bindPlan(String busline) {
        busPath = planModel.buspath;
        startName = planModel.StartName;
        endName = planModel.EndName;
        startPoint = planModel.StartLaLon;
        endPoint = planModel.EndLaLon;
        int lastIndex = planModel.Number - 1;

        lengthView.setText(planModel.Long);
        timeView.setText(planModel.Time);
        walkView.setText(planModel.walkLong);
        numberView.setText(planModel.Number + "");
        busListText.setText(busline);

        // 添加起点
        BusPlanSetpModel bpsm = new BusPlanSetpModel();
        // Type 0 marks the synthetic start row and type 4 the end row. A plan with 3 steps
        // therefore yields 5 rows.
        bpsm.Type = 0;
        bpsm.Start = startName;
        steps.add(bpsm);
        // The field list is appended to, not replaced, so calling this more than once would repeat
        // every row.
        steps.addAll(planModel.steps);
        // 添加终点
        BusPlanSetpModel busPlanSetpModel = new BusPlanSetpModel();
        busPlanSetpModel.Type = 4;
        busPlanSetpModel.End = endName;
        steps.add(busPlanSetpModel);

        stepAdapter.setItems(steps);
        stepAdapter.refresh();
    }

    /**
     * 请求等待时间
     */
    final void requestWaitTimes() {
        // The rotation on the refresh button starts before any request is sent.
        Animation rotateAnim = AnimationUtils.loadAnimation(BusPlanActivity.this, R.anim.anim_reflash);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnim.setInterpolator(lin);
        rightButton.startAnimation(rotateAnim);
        // This local list shadows the steps field. It reads the plan's own steps, without the
        // added start and end rows.
        List<BusPlanSetpModel> steps = planModel.steps;

        // Every call sends one request per bus step.
            for (int index = 0; index < steps.size(); index++) {
                BusPlanSetpModel bu = steps.get(index);
                // Only type 2 steps get a request, so a plan with two bus legs sends two requests
                // per call.
                if (bu.Type == 2) {
                    // A new query object is built for each step; the field ends up holding the
                    // last one.
                    waitTimeQuery = new SendBusTimeInPlan();
                    waitTimeQuery.sn = bu.UpStation;
                    waitTimeQuery.en = bu.DownStation;
                    waitTimeQuery.num = 1;
                    List<String> data = new ArrayList<String>();
                    // Reads the entries added by fillBusWaitTimes, which onCreate runs before
                    // onPostCreate calls this method. The query's ln list has one line name per
                    // bus line of the step.
                    for (int j = 0; j < bu.busWaitTimeList.size(); j++) {
                        data.add(bu.busWaitTimeList.get(j).busLineName);
                    }
                    waitTimeQuery.ln = data;
                    Logger.debug("BusPlanAct", waitTimeQuery.ln.toString());
                    BusController.getInstance().doHttpTask("info/waitTimeByLSName",
                            waitTimeQuery, this, waitTimeHandler);
                }

            }

    }

    /**
     * 组装busItemList
     */
    private void fillBusWaitTimes() {
        // Appends to each bus step's busWaitTimeList rather than replacing it.
        for (int index = 0; index < planModel.steps.size(); index++) { // step
            BusPlanSetpModel bu = planModel.steps.get(index);
            if (bu.Type == 2) {// 组装busItem
                // For a bus step with 2 bus items, this adds 2 wait-time entries that copy each
                // item's line id and line name.
                for (int j = 0; j < bu.busItemList.size(); j++) {
                    BusPlanWaitTimeModel item;
                    item = new BusPlanWaitTimeModel();
                    BusTextItemModel originData = bu.busItemList.get(j);
                    item.busMapLineid = originData.busMapLineid;
                    item.busLineName = originData.busLineName;
                    bu.busWaitTimeList.add(item);
                }
            }

        }
    }

    /**
     * 查找起点与终点
     */
    private void resolveEndpoints() {
        // 查找步行两端的地点信息
        startWalkPoint = planModel.steps.get(0).upLatLon;
        // Takes the boarding point of the first step and the alighting point of the last, so the
        // plan must have at least one step.
        endWalkPoint = planModel.steps.get(planModel.steps.size() - 1).downLatLon;
    }

    /**
     * 绑定事件
     */
    private void initListeners() {
        // Uses the views found in initViews, so it must run after initViews.
        planHelper = new BusPlanClickListeners(this);
        backLayout.setOnClickListener(planHelper.closeListener);
        mapView.setOnClickListener(planHelper.mapListener);
        rightButton.setOnClickListener(planHelper.refreshListener);
    }

    /**
     * 初始化View
     */
    private void initViews() {
        backLayout = (RelativeLayout) findView(R.id.custom_rela_left);
        titleView = (TextView) findView(R.id.custom_txt_left_side);
        timeView = (TextView) findView(R.id.plan_tv_time);
        numberView = (TextView) findView(R.id.plan_tv_number);
        lengthView = (TextView) findView(R.id.plan_tv_long);
        walkView = (TextView) findView(R.id.plan_tv_walk);
        stepListView = (ListView) findView(R.id.plan_lv);
        mapView = (ImageView) findView(R.id.plan_iv_map);
        busListText = (TextView) findView(R.id.plan_tv_buslist);

        titleRightLayout = (RelativeLayout) findView(R.id.custom_rela_right_single);
        rightButton = (ImageView) findView(R.id.custom_Iv_right_single);
        // 显示部分View
        titleRightLayout.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.VISIBLE);
        backLayout.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("公交导航");
        // The activity is passed twice, as the context and as the BusPlanCallback the adapter
        // reports to.
        stepAdapter = new BusPlanAdapter(stepListView, this, this);
        stepListView.setAdapter(stepAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bus_plan);
        initViews();
        initListeners();
        BusTranslateModel planData = getIntent().getParcelableExtra("plan_model");
        String planName = getIntent().getStringExtra("plan_title");
        planModel = planData;
        // Falls back to the model saved by onSaveInstanceState, which requires a non-null
        // savedInstanceState, i.e. a recreated activity.
        if (planModel == null) {// 恢复数据
            planData = savedInstanceState.getParcelable("BusModel");
            planModel = planData;
            Logger.debug(getClass().getSimpleName(), "Read From savedInstanceState " + " Save PlanModel"
                    + planModel.toString());
        }
        // Must run before bindPlan and requestWaitTimes, because requests read the busWaitTimeList
        // entries created here.
        fillBusWaitTimes();
        bindPlan(planName);
        resolveEndpoints();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // onPostCreate runs after onCreate has finished, so planModel and the wait-time lists are
        // ready by now.
        requestWaitTimes();
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stored under the same "BusModel" key that onCreate reads when the extra is missing.
        outState.putParcelable("BusModel", planModel);
        Logger.debug(getClass().getSimpleName(), "onSaveInstanceState " + " Save PlanModel" + planModel.toString());
        super.onSaveInstanceState(outState);
    }

}
