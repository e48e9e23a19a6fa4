/*
 * Plans bus transfers between a start point and an end point with the map SDK's RouteSearch, and
 * lists the resulting plans. On first creation the screen shows history from HistoryUtil and
 * starts a location request; an end point can also arrive from the map screen through intent
 * extras. searchRoute sends an asynchronous bus query. onBusRouteSearched turns each returned
 * BusPath into a BusTranslateModel with formatted time and distances, walk and bus step models and
 * a combined title, then posts the list update to the UI thread. The plans are saved in the
 * instance state and restored on recreation instead of being searched again.
 */
package mobile.com.cn.ui.bus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.RouteSearch.BusRouteQuery;
import com.amap.api.services.route.RouteSearch.FromAndTo;
import com.amap.api.services.route.RouteSearch.OnRouteSearchListener;
import com.amap.api.services.route.WalkRouteResult;
import com.alnevex.nutil.Logger;
import com.alnevex.nutil.dialog.Analytics;

import java.util.ArrayList;
import java.util.List;

import mobile.com.cn.ui.DeviceUtil;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.adapter.BusTranslateAdapter;
import mobile.com.cn.ui.bus.adapter.TranslateHistoryAdapter;
import mobile.com.cn.ui.bus.model.BusPlanSetpModel;
import mobile.com.cn.ui.bus.model.BusTextItemModel;
import mobile.com.cn.ui.bus.model.BusTranslateModel;
import mobile.com.cn.ui.map.LocationHelper;
import mobile.com.cn.ui.ui.activity.AppActivity;
import mobile.com.cn.ui.util.HistoryUtil;

/**
 * 换乘规划
 */
public class BusTranslateActivity extends AppActivity implements OnRouteSearchListener {
	static boolean enableRouteSearch = true;
	static boolean enableMapLocate = true;

	/**
	 * Bundle key shared by onSaveInstanceState and onCreate for the saved plan list.
	 */
	private static String translateModelKey = "translatemodel_temp";
	ArrayList<BusTranslateModel> translateModels;
	// 路线搜索模块
	private RouteSearch routeSearch;

	// 公交查询模式
	private int routeMode = 0;

	// 标题部分：
	// 返回布局
	private RelativeLayout backLayout;
	// 返回按钮上的文本
	private TextView leftText;

	// 从地图界面获得的到达地点
	private String translatePosition;
	// 交换起始点的布局
	private ImageView changeImage;
	// 起点和终点布局
	private LinearLayout fromLayout, toLayout;
	// 起点和终点文本
	TextView fromText, toText;
	// 搜索布局
	private ImageView searchImage;
	// 搜索结果列表
	ListView resultListView;
	private TranslateHistoryAdapter adapter;
	// 线路搜索结果List
	BusTranslateAdapter savedAdapter;
	// 起始点名称
	String startName, endName;
	// 起始点经纬度
	LatLonPoint startPoint, endPoint;
	// 监听
	TranslateListeners listeners;

	// 绑定监听
	private void setListeners() {
		// Runs after initViews, because the history adapter it registers on is created there. It
		// also has to run before the restore branch in onCreate, which uses
		// listeners.busPlanListener.
		listeners = new TranslateListeners(this);
		changeImage.setOnClickListener(listeners.swapClick);
		searchImage.setOnClickListener(listeners.searchClick);
		backLayout.setOnClickListener(listeners.finishClick);
		fromLayout.setOnClickListener(listeners.startPositionClick);
		toLayout.setOnClickListener(listeners.endPositionClick);
		adapter.addListener(listeners.historyListener);
	}

	// 初始化布局
	private void initViews() {
		// 返回按钮
		backLayout = (RelativeLayout) findView(R.id.custom_rela_left);
		// 返回文本
		leftText = (TextView) findView(R.id.custom_txt_left_side);
		// 交换起讫点
		changeImage = (ImageView) findView(R.id.translate_iv_change);
		// 起点和终点布局
		fromLayout = (LinearLayout) findView(R.id.translate_liner_from);
		toLayout = (LinearLayout) findView(R.id.translate_liner_to);
		// 起点和终点文本
		fromText = (TextView) findView(R.id.translate_tv_from);
		toText = (TextView) findView(R.id.translate_tv_to);
		// 搜索
		searchImage = (ImageView) findView(R.id.translate_iv_search);
		// 结果列表
		resultListView = (ListView) findView(R.id.search_lv_result);
		// 左侧的透明返回按钮
		backLayout.setVisibility(View.VISIBLE);
		// 左侧返回的文本
		leftText.setVisibility(View.VISIBLE);
		// 左侧的文本
		leftText.setText("换乘查询");
		// 为结果列表设置历史记录适配器
		adapter = new TranslateHistoryAdapter(resultListView, this);
		// The list first shows saved transfer history. The restore branch in onCreate swaps in a
		// BusTranslateAdapter instead.
		adapter.setItems(new HistoryUtil(this).getTranslateHistory());
		resultListView.setAdapter(adapter);

		// 初始化路线操作模块
		routeSearch = new RouteSearch(this);
		// This activity receives all three search callbacks, and only the bus callback does any
		// work.
		routeSearch.setRouteSearchListener(this);
	}

	/**
	 * Both points must be non-null, because they are dereferenced for the debug log before the
	 * query is built.
	 */
	public void searchRoute(LatLonPoint startPoint, LatLonPoint endPoint) {
		Logger.debug(getClass().getSimpleName() + ": " + "开始线路搜索: ", "起点：" + startPoint.toString() + " 终点: "
				+ endPoint.toString());
		// 设置搜索路线的起点和终点
		FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
		// 设置公交搜索路线，参数一：路线信息，参数二：公交的查询模式，参数三：地图指定城市，参数四：第一页
		BusRouteQuery busRouteQuery = new RouteSearch.BusRouteQuery(fromAndTo, routeMode, "广州", 1);
		// 执行搜索
		routeSearch.calculateBusRouteAsyn(busRouteQuery);
	}

	@Override
	public void onBusRouteSearched(BusRouteResult result, int errorCode) {
		// Only code 1000 leads to result processing. Any other code is logged and the loading
		// display is dismissed, and the list is left as it was.
		if (errorCode == 1000) {
			// A null result, a null path list and an empty path list all take the no-result
			// branch.
			if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
				List<BusPath> planLists = result.getPaths();
				// A new list is built for each reply, so models from an earlier search are dropped
				// rather than merged.
				translateModels = new ArrayList<BusTranslateModel>();
				for (int i = 0; i < planLists.size(); i++) {

					// 用时
					long time = planLists.get(i).getDuration();
					Logger.debug(getClass().getSimpleName() + ": " + "方案" + i + "用时: ", time + "秒");

					// 步行距离
					Logger.debug(getClass().getSimpleName() + ": " + "方案" + i + "步行距离: ",
							planLists.get(i).getWalkDistance() + "米");
					// 总路程
					Logger.debug(getClass().getSimpleName() + ": " + "方案" + i + "方案总路程: ",
							planLists.get(i).getDistance() + "米");
					Logger.debug(getClass().getSimpleName() + ": " + "方案" + i + "路段列表数: ", planLists
							.get(i).getSteps().size() + "");

					BusTranslateModel model = new BusTranslateModel();

					// 用时转换
					int temp2 = (int) (time / 3600);
					// Whole hours, then the minutes that remain, with leftover seconds dropped.
					// For example, 3900 s gives 1 and 5 and is shown as 1小时5分钟. 3600 s gives 1小时,
					// 300 s gives 5分钟, and anything under a minute gives 0分钟.
					int temp3 = (int) ((time - temp2 * 3600) / 60);

					if (temp2 != 0 && temp3 != 0) {
						model.Time = temp2 + "小时" + temp3 + "分钟";
					} else if (temp2 == 0) {
						model.Time = temp3 + "分钟";
					} else {
						model.Time = temp2 + "小时";
					}

					// 步行总距离
					if ((int) planLists.get(i).getWalkDistance() / 1000 != 0) {
						// The distance is cast to int before the integer division, so anything
						// under 1000 m stays in metres. For example, 800 gives 步行800米 and 1500
						// gives 步行1.5公里.
						model.walkLong = "步行"
								+ String.format("%.1f", planLists.get(i).getWalkDistance() / 1000.0)
								+ "公里";
					} else {
						model.walkLong = "步行" + (int) planLists.get(i).getWalkDistance() + "米";
					}

					// 总距离
					if (planLists.get(i).getDistance() / 1000 == 0) {
						model.Long = planLists.get(i).getDistance() + "米";
					} else {
						model.Long = String.format("%.1f", planLists.get(i).getDistance() / 1000.0)
								+ "公里";
					}

					// Plans are numbered from 1 in the order the search returned them.
					model.Number = i + 1;

					// 获得路段列表
					ArrayList<BusPlanSetpModel> stepModels = new ArrayList<BusPlanSetpModel>();
					List<BusStep> stepList = planLists.get(i).getSteps();
					StringBuffer BusTitle = new StringBuffer();

					// 获取各路段的线路
					for (int j = 0; j < stepList.size(); j++) {
						// 获得路段的步行数据(会有走路或者是公交的线路为空）
						if (stepList.get(j).getWalk() != null) {

							// A step can carry both a walk part and a bus part. The walk model is
							// added first, so the walk to a stop comes before the ride in steps.
							// Type 1 marks walking.
							BusPlanSetpModel model2 = new BusPlanSetpModel();
							model2.Type = 1;
							model2.Walk = (int) stepList.get(j).getWalk().getDistance();
							model2.upLatLon = stepList.get(j).getWalk().getOrigin();
							model2.downLatLon = stepList.get(j).getWalk().getDestination();
							stepModels.add(model2);
						}
						// 获得路段公交数据
						if (stepList.get(j).getBusLines() != null
								&& stepList.get(j).getBusLines().size() > 0) {
							BusPlanSetpModel model2 = new BusPlanSetpModel();
							ArrayList<BusTextItemModel> itemList = new ArrayList<BusTextItemModel>();
							String busString = "";
							for (int d = 0; d < stepList.get(j).getBusLines().size(); d++) {
								RouteBusLineItem xx = stepList.get(j).getBusLines().get(d);
								Logger.debug(getClass().getSimpleName() + "公交名称： " + xx.toString());
								BusTextItemModel model3 = new BusTextItemModel();
								// Type is rewritten for every alternative line of the step, so the
								// last line decides between 3 for 地铁线路 and 2 for anything else.
								// The two coordinates below are also overwritten by each line,
								// while the station names come from the first line only.
								if (xx.getBusLineType().equals("地铁线路")) {

									model2.Type = 3;
								} else {

									model2.Type = 2;
								}
								model2.upLatLon = xx.getDepartureBusStation().getLatLonPoint();
								model2.downLatLon = xx.getArrivalBusStation().getLatLonPoint();
								// 公交线中每站段只取一个公交进行上下车站集合
								if (d == 0) {
									model2.UpStation = xx.getDepartureBusStation()
											.getBusStationName();
									model2.DownStation = xx.getArrivalBusStation()
											.getBusStationName();
								}
								// A name with no ")" is kept whole before stripping.
								int index = xx.getBusLineName().lastIndexOf(")");
								// Everything after the last ')' is cut off first, so X(Y)Z becomes
								// X(Y) before it is passed to stripTrailingParentheses.
								String bus = DeviceUtil.stripTrailingParentheses(index < 0 ? xx.getBusLineName()
										: xx.getBusLineName().substring(0, index + 1));

								// The alternative lines of one step are joined with '/', so 10路
								// and 12路 give 10路/12路.
								if (d == stepList.get(j).getBusLines().size() - 1) {
									busString += bus;
								} else {
									busString += bus + "/";
								}
								model3.busMapLineid = xx.getBusLineId();
								model3.busLineName = bus;

								model3.busStationList = xx.getBusStations();
								itemList.add(model3);
							}
							model2.BusNum = busString;

							// Bus steps are joined with an arrow, so two bus steps give
							// 10路/12路→B5. Walk steps add nothing to the title.
							if (BusTitle.length() == 0) {
								BusTitle.append(busString);
							} else {
								BusTitle.append("→" + busString);
							}
							model2.busItemList = itemList;
							stepModels.add(model2);
						}

					}
					model.busTitle = BusTitle.toString();
					model.steps = stepModels;
					model.StartName = startName;
					model.EndName = endName;
					// Every plan carries the same start and end names and points, copied from the
					// activity fields. The restore path in onCreate reads these back from the
					// first plan.
					model.StartLaLon = startPoint;
					model.EndLaLon = endPoint;
					// 将路径存入公交数据模型
					model.buspath = planLists.get(i);
					translateModels.add(model);
				}
				// The adapter is set through runOnUiThread, so the list is touched on the UI
				// thread whichever thread delivers this callback.
				runOnUiThread(new SetAdapterTask(this));
			} else {
				Logger.debug(getClass().getSimpleName() + ": " + "线路查询: ", "没有结果");
				runOnUiThread(new NoResultTask(this));
			}
		} else {
			Logger.debug(getClass().getSimpleName() + ": " + "线路查询: ", "rCode错误:" + errorCode);
			dismissLoading();
		}

	}

	@Override
	public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {

	}

	@Override
	public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_bustranslate);
		initViews();
		// 从地图界面获得的到达地信息
		translatePosition = getIntent().getStringExtra("translate_position");
		if (translatePosition != null) {
			toText.setText(translatePosition);
			// The end coordinates are read only when a position name came with the intent;
			// otherwise endPoint stays null.
			endPoint = getIntent().getParcelableExtra("translate_LatLon");
		}
		// 绑定监听器
		setListeners();
		// 根据上一次记录的Key 读取换乘方案数据
		ArrayList<BusTranslateModel> temp = null;
		if (savedInstanceState != null) {
			temp = savedInstanceState.getParcelableArrayList(translateModelKey);
		}
		if (temp != null) {
			Logger.debug(getClass().getSimpleName(),
					"Read From savedInstanceState " + " translateList:" + temp.size());
			// Element 0 exists here because onSaveInstanceState stores the list only when it holds
			// at least one plan.
			startPoint = temp.get(0).StartLaLon;
			endPoint = temp.get(0).EndLaLon;
			fromText.setText(temp.get(0).StartName);
			toText.setText(temp.get(0).EndName);
			// 设置换乘方案Adapter
			savedAdapter = new BusTranslateAdapter(resultListView, this);
			savedAdapter.setItems(temp);
			// translateModels is assigned again so that a later recreation saves the same plans.
			translateModels = temp;
			savedAdapter.addListener(listeners.busPlanListener);
			resultListView.setAdapter(savedAdapter);
		} else {
			// Without saved plans, a location request is started behind a loading display titled
			// 正在定位, and its result goes to TranslateLocationCallback.
			Analytics.getInstance().showLoading("正在定位", BusTranslateActivity.this, null);
			// 启动定位监听
			LocationHelper.newInstance(BusTranslateActivity.this).start(
					new TranslateLocationCallback(BusTranslateActivity.this));
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// 保存搜索到的线路数据
		if (translateModels != null && translateModels.size() != 0) {
			// 将搜索到的所有换乘路线数据放入指定的Key
			outState.putParcelableArrayList(translateModelKey, translateModels);
			Logger.debug(getClass().getSimpleName(), " savedInstanceState  Save translateModels:"
					+ translateModels.size());
		}
		// The plan list is put into outState before super runs. Nothing is stored when there are
		// no plans, so the next recreation starts locating again.
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
