/*
 * Lists one group of saved collections passed in through the intent, and reports how many remain
 * when the user leaves. onCreate reads the serialized list and the title. initViews builds the
 * adapter and shows either the list or the empty-data text. setListeners then wires the title
 * area, row clicks and the adapter's delete callback to a DetailListenerHolder. onBackPressed
 * hands the adapter's current count back to the caller.
 */
package mobile.com.cn.ui.water.activity;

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
import mobile.com.cn.ui.ui.activity.AppActivity;
import mobile.com.cn.ui.water.adapter.RoadCollectionAdapter;
import mobile.com.cn.ui.water.model.WaterCollectionModel;

/**
 * 水巴线路收藏详情
 */
public class WaterCollectionDetailActivity extends AppActivity {

	private RelativeLayout titleLayout;
	private TextView leftTitleText;
	private ListView listView;
	private TextView noDataText;

	private String title;

	String subtitle;

	RoadCollectionAdapter adapter;

	private String[] road = new String[] { "60路", "257路", "石牌桥站" };
	private String[] terminal = new String[] { "机场路总站--奥林匹克体育中心总站",
			"广州火车站总站--天河客运站总站", "途径18条线路" };

	DetailListenerHolder listeners;

	private List<WaterCollectionModel> collectionData = new ArrayList<WaterCollectionModel>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_collectdetial);
		// This is an unchecked cast of the serializable extra. A missing extra leaves
		// collectionData null, which initViews handles the same way as an empty list.
		collectionData = (List<WaterCollectionModel>) getIntent()
				.getSerializableExtra("collectiondata");
		title = getIntent().getStringExtra("title");
		initViews();
		setListeners();
	}

	/**
	 * Must run after initViews, since it reads titleLayout, listView and adapter, and those are
	 * only set there.
	 */
	private void setListeners() {
		listeners = new DetailListenerHolder(this);
		titleLayout.setOnClickListener(listeners.doneClick);
		listView.setOnItemClickListener(listeners.itemClickListener);
		adapter.setDeleteListener(listeners.itemSelectListener);

	}

	
	private void initViews() {
		titleLayout = (RelativeLayout) findView(R.id.custom_rela_left);
		leftTitleText = (TextView) findView(R.id.custom_txt_left_side);
		listView = (ListView) findView(R.id.collectdetial_lv);
		noDataText = (TextView) findView(R.id.collectdetial_nodata);
		leftTitleText.setVisibility(View.VISIBLE);
		titleLayout.setVisibility(View.VISIBLE);
		leftTitleText.setText(title);
		// The adapter is built even when there is no data, so setListeners and onBackPressed
		// always have one to use.
		adapter = new RoadCollectionAdapter(listView, this);
		if (collectionData == null || collectionData.size() == 0) {
			listView.setVisibility(View.GONE);
			noDataText.setVisibility(View.VISIBLE);
		} else {
			adapter.addAll(collectionData);
			listView.setAdapter(adapter);
			noDataText.setVisibility(View.GONE);
		}
	}
 
	/**
	 * setResult must come before super, because super finishes the activity. Result code 44
	 * carries the adapter's current row count under the count extra, so the count reflects any
	 * rows removed through the delete listener.
	 */
	@Override
	public void onBackPressed() {
		setResult(44, new Intent().putExtra("count",
				adapter.getCount()));
		super.onBackPressed();
	}

	
	int selectedIndex = 0;
	Handler messageHandler = new DetailMessageHandler(this);
 
}
