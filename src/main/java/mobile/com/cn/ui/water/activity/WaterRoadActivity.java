/*
 * Shows a fixed list of three water-bus routes. initViews sets the title, builds a
 * WaterRoadAdapter on the list view, fills it from buildRoads and attaches it. buildRoads pairs
 * roadNames with tripNames by index into WaterRoadModel objects.
 */
package mobile.com.cn.ui.water.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.ui.activity.AppActivity;
import mobile.com.cn.ui.water.adapter.WaterRoadAdapter;
import mobile.com.cn.ui.water.model.WaterRoadModel;

/**
 * 水巴线路列表
 */
public class WaterRoadActivity extends AppActivity {

	private RelativeLayout titleLayout;
	private TextView leftTitleText;
	private ListView roadListView;
	private WaterRoadAdapter roadAdapter;

	/**
	 * These are parallel arrays: entry i of roadNames goes with entry i of tripNames in the model
	 * built for that index.
	 */
	private String[] roadNames = new String[] { "60路", "257路", "石牌桥站" };
	private String[] tripNames = new String[] { "机场路总站--奥林匹克体育中心总站",
			"广州火车站总站--天河客运站总站", "途径18条线路" };

	private void initViews() {
		titleLayout = (RelativeLayout) findView(R.id.custom_rela_left);
		titleLayout.setVisibility(View.VISIBLE);
		leftTitleText = (TextView) findView(R.id.custom_txt_left_side);
		leftTitleText.setVisibility(View.VISIBLE);
		leftTitleText.setText("水巴线路");
		roadListView = (ListView) findView(R.id.road_lv);
		roadAdapter = new WaterRoadAdapter(roadListView, this);
		roadAdapter.addAll(buildRoads());
		roadListView.setAdapter(roadAdapter);
	}

	// 构造线路的数据模型
	private List<WaterRoadModel> buildRoads() {
		List<WaterRoadModel> results = new ArrayList<WaterRoadModel>();
		// The loop bound is fixed at 3, so both arrays need at least three entries or an index
		// error is thrown, and any entries past the third are ignored.
		for (int index = 0; index < 3; index++) {
			WaterRoadModel road = new WaterRoadModel();
			road.road = roadNames[index];
			road.trip = tripNames[index];
			results.add(road);

		}
		return results;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_water_road);
		initViews();
	}

}
