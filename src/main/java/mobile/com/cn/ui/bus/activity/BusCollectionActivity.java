/*
 * Shows how many saved collection entries exist of each kind (route, transfer plan, station) and
 * opens the matching screens when their rows are tapped. onCreate looks up the views, attaches the
 * click listeners and then asks CollectUtil for the saved entries, handing it a
 * BusCollectionCallback that holds this activity. updateCounts sorts a list of entries into three
 * per-kind lists and writes the totals into the count views. When a detail screen returns,
 * onActivityResult overwrites one count with the "count" extra it sends back.
 */
package mobile.com.cn.ui.bus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.model.BusCollectionModel;
import mobile.com.cn.ui.ui.activity.AppActivity;
import mobile.com.cn.ui.util.CollectUtil;

/**
 * 我的收藏
 */
public class BusCollectionActivity extends AppActivity {

    private RelativeLayout roadLayoutRoot;

    private TextView roadCountView;

    private TextView planCountView;

    private TextView stationCountView;

    private LinearLayout stationLayout;

    private LinearLayout planLayout;

    private LinearLayout roadLayout;

    private TextView titleView;

    /**
     * Holds the type 1 entries. updateCounts only appends to this list and to the two lists below
     * and never clears them, so a second call adds the same entries again.
     */
    List<BusCollectionModel> roadList = new ArrayList<BusCollectionModel>();

    List<BusCollectionModel> planList = new ArrayList<BusCollectionModel>();

    List<BusCollectionModel> stationList = new ArrayList<BusCollectionModel>();;

    /**
     * Each BaseTask is built with this activity during field initialisation and is used directly
     * as a view click listener in bindListeners.
     */
    private BaseTask backListener = new BusCollectionFinishListener(this);

    private BaseTask roadListener = new CollectionDetailClickListener(this);

    private BaseTask planListener = new TransferCollectClickListener(this);

    private BaseTask stationListener = new StationCollectClickListener(this);

    /**
     * 更新收藏数量
     */
    void updateCounts(List<BusCollectionModel> data) {
        int planCount = 0;
        int roadCount = 0;
        int stationCount = 0;
        // Type codes: 1 is a route, 2 a station, 3 a transfer plan; any other type is neither
        // counted nor listed. For example, types [1, 2, 2, 5] give road 1, station 2, plan 0.
        for (int i = 0; i < data.size(); i++) {
            BusCollectionModel bcm = data.get(i);
            if (bcm.type == 2) {
                stationCount++;
                stationList.add(bcm);
            }
            if (bcm.type == 1) {
                roadCount++;
                roadList.add(bcm);

            }
            if (bcm.type == 3) {
                planCount++;
                planList.add(bcm);
            }
        }
        // The count views must already be set up by initViews, so this can only run after onCreate
        // has called it.
        planCountView.setText(planCount + "");
        roadCountView.setText(roadCount + "");
        stationCountView.setText(stationCount + "");
    }

    /**
     * 查询收藏
     */
    private void loadCollections() {
        // The callback is given this activity, and the string argument is passed on unchanged.
        CollectUtil.getInstance().queryCollections(BusCollectionActivity.this,
                new BusCollectionCallback(BusCollectionActivity.this), "10002");
    }

    /**
     * 绑定事件
     */
    private void bindListeners() {
        // 关闭此界面
        roadLayoutRoot.setOnClickListener(backListener);
        // 查看换乘方案收藏
        planLayout.setOnClickListener(planListener);
        // 查看线路收藏
        roadLayout.setOnClickListener(roadListener);
        // 查看站点收藏
        stationLayout.setOnClickListener(stationListener);
    }

    /**
     * 初始化View
     */
    private void initViews() {
        // The left header area doubles as the back control; bindListeners attaches backListener to
        // it.
        roadLayoutRoot = (RelativeLayout) findView(R.id.custom_rela_left);
        titleView = (TextView) findView(R.id.custom_txt_left_side);

        stationLayout = (LinearLayout) findView(R.id.collection_liner_station);
        planLayout = (LinearLayout) findView(R.id.collection_liner_plan);
        roadLayout = (LinearLayout) findView(R.id.collection_liner_road);
        roadCountView = (TextView) findView(R.id.collection_tv_roadNum);
        planCountView = (TextView) findView(R.id.collection_tv_planNum);
        stationCountView = (TextView) findView(R.id.collection_tv_stationNum);

        // The header back area and title are made visible here, and the title text is set in code.
        roadLayoutRoot.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("我的收藏");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request codes 22, 33 and 44 refresh the route, station and plan counts. If the "count"
        // extra is missing, getIntExtra falls back to 0.
        switch (requestCode) {
            case 22:// 刷新线路数量
                int count1 = intent.getIntExtra("count", 0);
                roadCountView.setText(count1 + "");
                break;
            case 33:// 刷新站点数量
                int count2 = intent.getIntExtra("count", 0);
                stationCountView.setText(count2 + "");
                break;
            case 44:// 刷新方案数量
                int count3 = intent.getIntExtra("count", 0);
                planCountView.setText(count3 + "");
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bus_collection);
        // Views must exist before listeners are bound and before the query results can update the
        // count views.
        initViews();
        bindListeners();
        loadCollections();
    }

}
