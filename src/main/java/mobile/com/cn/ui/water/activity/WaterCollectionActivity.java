/*
 * Shows how many water-bus collections fall into each of three groups, and opens a screen for each
 * group. onCreate looks up the views, attaches the four click listeners, then asks CollectUtil for
 * the collections with a CollectionListCallback built around this activity. classifyModels takes a
 * list of collection models, sorts them into roadList, planList and stationList by type, and
 * writes each group's size into its counter. When a group screen returns, onActivityResult
 * overwrites the matching counter with that screen's count extra. initViews must run before
 * bindListeners and classifyModels, because both use the views it looks up.
 */
package mobile.com.cn.ui.water.activity;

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
import mobile.com.cn.ui.ui.activity.AppActivity;
import mobile.com.cn.ui.util.CollectUtil;
import mobile.com.cn.ui.water.model.WaterCollectionModel;

/**
 * 水巴收藏（线路、方案、站点）
 */
public class WaterCollectionActivity extends AppActivity {

	private RelativeLayout titleLayout;
	private TextView leftTitleText;

	private TextView stationNumText;

	private LinearLayout stationLayout;
	private LinearLayout planLayout, roadLayout;
	private TextView roadNumText, planNumText;

	/**
	 * Only classifyModels fills these lists and nothing in this class clears them, so each call
	 * appends to what earlier calls added.
	 */
	List<WaterCollectionModel> roadList = new ArrayList<WaterCollectionModel>();
	List<WaterCollectionModel> planList = new ArrayList<WaterCollectionModel>();
	List<WaterCollectionModel> stationList = new ArrayList<WaterCollectionModel>();

	/**
	 * Each model goes into at most one list: type 5 is a station, 4 a road and 6 a plan, and any
	 * other type is counted nowhere. For example, types 4, 5, 5, 7 give road 1, station 2 and plan
	 * 0. The counts are local to the call, so the labels reflect only the list passed in.
	 * initViews must have run first, or the counter views are null.
	 */
	void classifyModels(List<WaterCollectionModel> _mList) {

		int planNum = 0, stationNum = 0, roadNum = 0;
		for (int i = 0; i < _mList.size(); i++) {
			WaterCollectionModel model = _mList.get(i);
			if (model.type == 5) {
				stationNum++;
				stationList.add(model);
			}
			if (model.type == 4) {
				roadNum++;
				roadList.add(model);
			}
			if (model.type == 6) {
				planNum++;
				planList.add(model);
			}
		}
		planNumText.setText(planNum + "");
		roadNumText.setText(roadNum + "");
		stationNumText.setText(stationNum + "");
	}

	/**
	 * These listeners are built with this activity while the object is constructed, and
	 * bindListeners attaches them to views once those exist.
	 */
	private BaseTask backClickListener = new FinishOnClickListener(this);
	private BaseTask roadClickListener = new CollectionDetailClickListener(this);
	private BaseTask planClickListener = new OpenRouteCollectionClick(this);
	private BaseTask stationClickListener = new OpenStationCollectionClick(
			this);

	private void fetchCollections()
	{
		// The reply is delivered to a new CollectionListCallback that holds this activity, and the
		// string argument is passed through unchanged.
		CollectUtil.getInstance().queryCollections(
				WaterCollectionActivity.this,
				new CollectionListCallback(this),
				"10005");
	}

	private void bindListeners()
	{
		titleLayout.setOnClickListener(backClickListener);
		planLayout.setOnClickListener(planClickListener); 
		roadLayout.setOnClickListener(roadClickListener); 
		stationLayout.setOnClickListener(stationClickListener);
	}

	private void initViews(){
		titleLayout = (RelativeLayout) findView(R.id.custom_rela_left);
		leftTitleText = (TextView) findView(R.id.custom_txt_left_side);
		stationLayout = (LinearLayout) findView(R.id.collection_liner_station);
		planLayout = (LinearLayout) findView(R.id.collection_liner_plan);
		roadLayout = (LinearLayout) findView(R.id.collection_liner_road);
		roadNumText = (TextView) findView(R.id.collection_tv_roadNum);
		planNumText = (TextView) findView(R.id.collection_tv_planNum);
		stationNumText = (TextView) findView(R.id.collection_tv_stationNum);
		titleLayout.setVisibility(View.VISIBLE);
		leftTitleText.setVisibility(View.VISIBLE);
		leftTitleText.setText("我的收藏");
	}
	

	/**
	 * Picks the counter by request code: 22 is road, 33 is station and 44 is plan, and any other
	 * code changes nothing. getIntExtra falls back to 0 when the returned intent has no count
	 * extra. For the three known codes arg2 is dereferenced, so a null returned intent throws.
	 */
	@Override
	protected void onActivityResult(int arg0, int arg1, Intent arg2) {
		switch (arg0) {
		case 22:
			roadNumText.setText(arg2.getIntExtra("count", 0) + "");
			break;
		case 33:
			stationNumText.setText(arg2.getIntExtra("count", 0) + "");
			break;
		case 44:
			planNumText.setText(arg2.getIntExtra("count", 0) + "");
			break;
		default:
			break;
		}
		super.onActivityResult(arg0, arg1, arg2);
	}

	/**
	 * The order matters: the views are found first, listeners are then attached to them, and the
	 * query runs last, after every view it could update exists.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_water_collection);
		initViews();
		bindListeners();
		fetchCollections(); 
	}
	 
}
