/*
 * Lists the saved entries of one kind that arrive in the "collectiondata" intent extra, under the
 * title given in the "title" extra. initViews creates the CollectionAdapter and either fills the
 * list or shows the empty-state text. initListeners then wires the back, item-click and delete
 * listeners from a CollectionHolder. On back press the activity returns result code 44 with the
 * adapter's current item count as "count".
 */
package mobile.com.cn.ui.bus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.adapter.CollectionAdapter;
import mobile.com.cn.ui.bus.model.BusCollectionModel;
import mobile.com.cn.ui.ui.activity.AppActivity;

/**
 * 我的收藏的明细
 */
public class BusCollectionDetailActivity extends AppActivity {
    /** 返回按钮 */
    private RelativeLayout backLayout;
    /** 标题 */
    private TextView titleView;
    /** 数据展示 */
    private ListView collectionListView;
    /** 空值展示 */
    private TextView emptyView;
    /** 展示线路名称 */
    private String[] lineNames = {"60路", "257路", "石牌桥站"
    };
    /** 展示线路始末 */
    private String[] routeNames = {"机场路总站--奥林匹克体育中心总站", "广州火车站总站--天河客运站总站", "途径18条线路"
    };
    /** 展示数据 */
    private List<BusCollectionModel> collectionData = new ArrayList<BusCollectionModel>();
    int index = 0;
    /** 收藏Adpater */
    CollectionAdapter adapter;
    /** 事件监听者 */
    CollectionHolder helper;
    /** 站点名称 */
    String stationName;
    /** 标题 */
    private String title;
    /** 处理 */
    Handler handler2 = new CollectionHandler(this);

    /**
     * 绑定事件
     */
    private void initListeners() {
        // The holder needs the adapter created in initViews, so this method must run after
        // initViews.
        helper = new CollectionHolder(this);
        backLayout.setOnClickListener(helper.closeListener);
        collectionListView.setOnItemClickListener(helper.itemClickListener);
        // Hands the holder's delete listener to the adapter, so delete actions raised by list rows
        // are routed to the holder.
        adapter.setDeleteListener(helper.adapter);
    }

    /**
     * 初始化View
     */
    private void initViews() {
        backLayout = (RelativeLayout) findView(R.id.custom_rela_left);
        titleView = (TextView) findView(R.id.custom_txt_left_side);
        collectionListView = (ListView) findView(R.id.collectdetial_lv);
        emptyView = (TextView) findView(R.id.collectdetial_nodata);
        titleView.setVisibility(View.VISIBLE);
        backLayout.setVisibility(View.VISIBLE);
        titleView.setText(title);

        adapter = new CollectionAdapter(collectionListView, this);
        // Covers both a missing extra (null) and an empty list. In that case the adapter is
        // created but never attached to the ListView.
        if (collectionData == null || collectionData.size() == 0) {
            collectionListView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            adapter.addAll(collectionData);
            collectionListView.setAdapter(adapter);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // 跳转回收藏并且传递部分参数
        setResult(44, new Intent().putExtra("count", adapter.getCount()));
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_collectdetial);
        // 接收传值
        collectionData = (List<BusCollectionModel>) getIntent().getSerializableExtra("collectiondata");
        title = getIntent().getStringExtra("title");
        // 初始化View
        initViews();
        // 初始化Listenr
        initListeners();
    }

}
