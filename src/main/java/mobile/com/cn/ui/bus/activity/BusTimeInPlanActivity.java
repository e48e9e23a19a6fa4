/*
 * Lists predicted arrival times at one boarding station, with all data taken from the launching
 * intent. The intent carries a JSON array of wait-time models, parsed with the shared Gson
 * instance, and the station name used in the heading. Both are read before initViews, which puts
 * them into the views at once. The back button is then bound to TimePlanCloseListener.
 */
package mobile.com.cn.ui.bus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.adapter.BusWaitTimeAdapter;
import mobile.com.cn.ui.bus.model.BusPlanWaitTimeModel;
import mobile.com.cn.ui.http.HttpConfig;
import mobile.com.cn.ui.ui.activity.AppActivity;

/**
 * 站点下到站时间的列表
 */
public class BusTimeInPlanActivity extends AppActivity {
	private ListView resultListView;
	private List<BusPlanWaitTimeModel> planList;
	private BusWaitTimeAdapter adapter;
	private TextView stationTitle;
	private BaseTask clickListener = new TimePlanCloseListener(this);
	private String stationName;
	private void setListeners() {
		leftLayout.setOnClickListener(clickListener);
	}

	private void initViews() {
		// leftLayout and titleText are inherited fields. They are assigned here rather than
		// declared in this class.
		leftLayout = (RelativeLayout) findView(R.id.custom_rela_left);
		titleText = (TextView) findView(R.id.custom_txt_left_side);
		resultListView = (ListView) findView(R.id.search_lv_result);
		stationTitle = (TextView) findView(R.id.bustime_tv_title);
		leftLayout.setVisibility(View.VISIBLE);
		titleText.setVisibility(View.VISIBLE);
		titleText.setText("到站预测");
		stationTitle.setText("上车地点:" + stationName);
		adapter = new BusWaitTimeAdapter(resultListView, this);
		adapter.setItems(planList);
		resultListView.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_bustimeinplan);
		String json = getIntent().getStringExtra("BUSTIMEINPLAN");
		stationName = getIntent().getStringExtra("BUSSTATIONINPLAN");
		// WaitTimeListType supplies the generic list type Gson needs in order to build
		// BusPlanWaitTimeModel elements instead of untyped maps.
		planList = HttpConfig.gson.fromJson(json, new WaitTimeListType(
				BusTimeInPlanActivity.this).getType());
		initViews();
		setListeners();
	}
}
