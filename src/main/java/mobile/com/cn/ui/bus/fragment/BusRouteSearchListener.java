/*
 * Turns an AMap bus route result into one BusTranslateModel plan per path and opens
 * TranslateActivity with the list. Each plan gets a formatted duration, walking and total distance
 * text, a step list of walking and bus or subway segments, a title joining line names, and start
 * and end names and coordinates copied from fragment fields. Any failure posts message 43 to the
 * fragment's handler instead. The drive and walk callbacks are empty.
 */
package mobile.com.cn.ui.bus.fragment;

import android.content.Intent;
import android.os.Message;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteBusLineItem;
import com.amap.api.services.route.RouteSearch.OnRouteSearchListener;
import com.amap.api.services.route.WalkRouteResult;

import java.util.ArrayList;
import java.util.List;

import mobile.com.cn.ui.DeviceUtil;
import mobile.com.cn.ui.bus.activity.TranslateActivity;
import mobile.com.cn.ui.bus.model.BusPlanSetpModel;
import mobile.com.cn.ui.bus.model.BusTextItemModel;
import mobile.com.cn.ui.bus.model.BusTranslateModel;
import com.alnevex.nutil.Logger;

class BusRouteSearchListener implements OnRouteSearchListener {

	final BusOnMapFragment fragment;
	
	BusRouteSearchListener(BusOnMapFragment busOnMapFragment) {
		fragment = busOnMapFragment;
	}
	
	/**
	 * 公交线路的启动函数回调 开始搜索公交线路的回调方法
	 */
	@Override
	public void onBusRouteSearched(BusRouteResult busRouteResult, int rCode) {
		// Only rCode 1000 is handled as success; an empty or null path list also ends in message
		// 43.
		if (rCode == 1000) {
			if (busRouteResult != null
					&& busRouteResult.getPaths() != null
					&& busRouteResult.getPaths().size() > 0) {
				List<BusPath> busPathList = busRouteResult.getPaths();
				ArrayList<BusTranslateModel> translateList = new ArrayList<BusTranslateModel>();
				for (int i = 0; i < busPathList.size(); i++) {
					long time = busPathList.get(i).getDuration();
					Logger.debug(getClass().getSimpleName() + ": "
							+ "方案" + i + "用时: ", time + "秒");
					
					Logger.debug(getClass().getSimpleName() + ": "
							+ "方案" + i + "步行距离: ", busPathList.get(i)
							.getWalkDistance() + "米");
					
					Logger.debug(getClass().getSimpleName() + ": "
							+ "方案" + i + "方案总路程: ", busPathList.get(i)
							.getDistance() + "米");
					
					Logger.debug(getClass().getSimpleName() + ": "
							+ "方案" + i + "路段列表数: ", busPathList.get(i)
							.getSteps().size() + "");
					
					BusTranslateModel translateModel = new BusTranslateModel();
					// Seconds are dropped and the rest split into hours and minutes: 3720 s gives
					// "1小时2分钟", 3600 s gives "1小时", 1800 s gives "30分钟", and 45 s gives "0分钟".
					int hour = (int) (time / 3600);
					int min = (int) ((time - hour * 3600) / 60);
					if (hour == 0 || min == 0) {
						if (hour == 0) {
							translateModel.Time = min + "分钟";
						} else {
							translateModel.Time = hour + "小时";
						}
					} else {
						translateModel.Time = hour + "小时" + min + "分钟";
					}
					// The distance is truncated to whole metres before the integer division, so
					// 999.9 m shows "步行999米" while 1240 m shows "步行1.2公里"; String.format uses the
					// default locale.
					if ((int) busPathList.get(i).getWalkDistance() / 1000 != 0f) {
						translateModel.walkLong = "步行"
								+ String.format("%.1f", busPathList.get(i)
										.getWalkDistance() / 1000d) + "公里";
					} else {
						translateModel.walkLong = "步行"
								+ (int) busPathList.get(i).getWalkDistance()
								+ "米";
					}
					if (busPathList.get(i).getDistance() / 1000 == 0f) {
						translateModel.Long = busPathList.get(i).getDistance()
								+ "米";
					} else {
						translateModel.Long = String
								.format("%.1f", busPathList.get(i)
										.getDistance() / 1000d)
								+ "公里";
					}
					// Number is the 1-based plan index.
					translateModel.Number = i + 1;
					// 创建路段列表
					ArrayList<BusPlanSetpModel> steps = new ArrayList<BusPlanSetpModel>();
					List<BusStep> busSteps = busPathList.get(i).getSteps();
					// title gathers the line names of all bus steps in this path.
					StringBuffer title = new StringBuffer();
					for (int j = 0; j < busSteps.size(); j++) {
						// One BusStep can add both a walking entry and a bus entry, walking first,
						// so steps may hold more items than busSteps.
						if (busSteps.get(j).getWalk() != null) {
							BusPlanSetpModel setpModel = new BusPlanSetpModel();
							setpModel.Type = 1;
							setpModel.Walk = (int) busSteps.get(j).getWalk()
									.getDistance();
							setpModel.upLatLon = busSteps.get(j).getWalk().getOrigin();
							setpModel.downLatLon = busSteps.get(j).getWalk().getDestination();
							steps.add(setpModel);
						}
						if (busSteps.get(j).getBusLines() != null
								&& busSteps.get(j).getBusLines().size() > 0) {
							BusPlanSetpModel setpModel = new BusPlanSetpModel();
							// 创建公交线路列表
							List<BusTextItemModel> busLineItemList = new ArrayList<BusTextItemModel>();
							String busString = "";
							// Each alternative line of the step runs through this loop: Type and
							// the up and down coordinates are overwritten on every pass, so the
							// last line's values remain, while the station names come from the
							// first line only.
							for (int m = 0; m < busSteps.get(j).getBusLines()
									.size(); m++) {
								RouteBusLineItem lineItem = busSteps.get(j)
										.getBusLines().get(m);
								BusTextItemModel busLineItem = new BusTextItemModel();
								if(lineItem.getBusLineType().equals("地铁线路")){
									setpModel.Type = 3;//2代表公交线路  3代表地铁线路
								}else{
									setpModel.Type = 2;
								}
								setpModel.upLatLon = lineItem.getDepartureBusStation().getLatLonPoint();
								setpModel.downLatLon = lineItem.getArrivalBusStation().getLatLonPoint();
								if(m==0){
									setpModel.UpStation = lineItem.getDepartureBusStation().getBusStationName();
									setpModel.DownStation = lineItem.getArrivalBusStation().getBusStationName();
								}
								//可能有的线路名称带（大学城总站-广东外语外贸大学）这样的信息
								int reIndex = lineItem.getBusLineName().lastIndexOf(")");
								// A name is cut just after its last ")", so "B10(X-Y)快线" becomes
								// "B10(X-Y)"; a name without ")" is kept whole before the
								// DeviceUtil call.
								String busName = reIndex < 0 ? lineItem.getBusLineName() : lineItem.getBusLineName().substring(0,reIndex+1);
								busName = DeviceUtil.stripTrailingParentheses(busName);
								// Alternatives are joined with "/" and no trailing separator:
								// lines A and B give "A/B".
								if(m==busSteps.get(j).getBusLines().size()-1){
									busString+=busName;
								}else{
									busString+=busName+"/";
								}
								busLineItem.busMapLineid = lineItem.getBusLineId();
								busLineItem.busLineName = busName;
								busLineItem.busStationList = lineItem.getBusStations();
								busLineItemList.add(busLineItem);
							}
							setpModel.BusNum = busString;
							// Steps are chained with "→": steps "A/B" then "C" give the title
							// "A/B→C".
							if (title.length() == 0) {
								title.append(busString);
							} else {
								title.append("→" + busString);
							}
							setpModel.busItemList = busLineItemList;
							steps.add(setpModel);
						}
					}
					translateModel.busTitle = title.toString();
					translateModel.steps = steps;
					translateModel.StartName = fragment.address;
					translateModel.EndName = fragment.endName;
					// The start point comes from the fragment's centre fields, which the
					// reverse-geocode listener sets, not from the route query itself.
					translateModel.StartLaLon = new LatLonPoint(fragment.centerLatitude, fragment.centerLongitude);
					translateModel.EndLaLon = new LatLonPoint(fragment.endLatitude,fragment.endLongitude);
					translateModel.buspath = busPathList.get(i);
					translateList.add(translateModel);
				}
				fragment.activity.dismissLoading();
				Intent intent = new Intent(fragment.activity,TranslateActivity.class);
				intent.putExtra(TranslateActivity.START_NAME_EXTRA, fragment.address);
				intent.putExtra(TranslateActivity.END_NAME_EXTRA, fragment.endName);
				// The whole plan list travels as a parcelable extra, so BusTranslateModel must
				// stay Parcelable.
				intent.putParcelableArrayListExtra(TranslateActivity.TRANSLATE_LIST_EXTRA, translateList);
				fragment.startActivity(intent);
			} else {
				Logger.debug(getClass().getSimpleName() + ": "
						+ "线路查询: ", "没有结果");
				// Same message as the rCode error branch below, so both failures are handled
				// alike.
				Message message = new Message();
				message.what = 43;
				fragment.handler.sendMessage(message);
			}
		} else {
			Logger.debug(getClass().getSimpleName() + ": " + "线路查询: ",
					"rCode错误:" + rCode);
			Message message = new Message();
			message.what = 43;
			fragment.handler.sendMessage(message);
		}
	}
	
	@Override
	public void onDriveRouteSearched(DriveRouteResult result, int rCode) {

	}

	@Override
	public void onWalkRouteSearched(WalkRouteResult result, int rCode) {

	}
}
