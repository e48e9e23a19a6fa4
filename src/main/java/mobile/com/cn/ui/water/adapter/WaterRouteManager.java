/*
 * Builds WaterRouteModel rows by pairing each RunWaterModel with the station at the same index in
 * a WaterRouteStationModel, and feeds them to a WaterRouteAdapter that it creates lazily. The
 * setters replace the input data or the selected index and rebuild the models. Nothing reaches the
 * list until refresh clears the adapter, refills it and redraws.
 */
package mobile.com.cn.ui.water.adapter;

import android.content.Context;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import mobile.com.cn.ui.water.http.rawmodel.RunWaterModel;
import mobile.com.cn.ui.water.http.rawmodel.WaterRouteStationModel;
import mobile.com.cn.ui.water.http.rawmodel.WaterStationModel;
import mobile.com.cn.ui.water.model.WaterRouteModel;

public class WaterRouteManager {
	private WaterRouteAdapter routeAdapter;
	private List<WaterRouteModel> routeModels;
	
	private Context context;
	private Handler handler;
	private ListView listView;
	private int selectedIndex;
	private List<RunWaterModel> runWaterModels;
	private WaterRouteStationModel stationModel;
	public WaterRouteManager(ListView listView,Context context,Handler handler,int selectedIndex,List<RunWaterModel> runWaterModels,WaterRouteStationModel stationModel) {
		this.listView = listView;
		this.context = context;
		this.handler = handler;
		this.selectedIndex = selectedIndex;
		
		this.runWaterModels = runWaterModels;
		this.stationModel = stationModel;
		routeModels = buildRouteModels(runWaterModels,stationModel);
	}
	
	
	//通过积水和站点数据，构建路段和站点模型
	private List<WaterRouteModel> buildRouteModels(List<RunWaterModel> runWaterModels,WaterRouteStationModel stationModel)
	{
		List<WaterRouteModel> result = new ArrayList<WaterRouteModel>();
	
		if(runWaterModels==null || stationModel==null)
		{
			return result;//任一数据为空，直接返回空
		}
		List<WaterStationModel> stations = stationModel.l;
		// The two lists are paired by position, so they must be the same length to produce any
		// rows.
		if(runWaterModels.size()!= stations.size())
		{
			return result;//一旦数目不一致，也返回空
		}
		
		int index = 0;
		int stationIndex = 0;
		for(RunWaterModel item1:runWaterModels)
		{
			WaterStationModel item2 = stations.get(index);
			//构建其中一个模型
			WaterRouteModel model = new WaterRouteModel();
			//先处理地址信息
			model.id = item2.i;
			model.sni = item2.sni;
			
			// The first index gets Type 0 and the last gets Type 1, so 4 stations give 0, 2, 2, 1.
			// A single station gets Type 0 because index 0 is checked first.
			if(index==0)
			{
				model.Type= 0;//首站
			}else if(index == runWaterModels.size()-1)
			{
				model.Type= 1;//终点站
			}else{
				model.Type= 2;//站
			}
			model.Station = item2.n;
			
			// The sizes of bl and bbl become the counts; an empty list leaves its flag false and
			// its count at the default.
			if(item1.bl.size()>0)
			{
				model.Has_water = true;
				model.Water_num = item1.bl.size();
			}else{
				model.Has_water = false;
			}
			
			if(item1.bbl.size()>0)
			{
				model.pass_has_water = true;
				model.pass_water_num = item1.bbl.size();
			}else{
				model.pass_has_water = false;
			}
			
			// A non-numeric st leaves station_class at its default and skips numbering. Only
			// station_class 3 advances stationIndex, so classes 3, 2, 3 are numbered 1, none, 2.
			try{
				model.station_class = Integer.parseInt(item2.st);
				if(model.station_class == 3)//为station_class为3的站点依次编号
				{
					stationIndex++;
					model.Station_num = stationIndex;
				}
			}catch(NumberFormatException e)
			{
				
			}
			index++;
			result.add(model);
		}
		return result;
	}
	
	/**
	 * Creates the adapter on the first call and fills it with the models current at that moment.
	 * Later calls return the same adapter without refilling it.
	 */
	public WaterRouteAdapter getRouteAdapter() {
		if(routeAdapter == null)
		{
			routeAdapter = new WaterRouteAdapter(listView,context,selectedIndex,handler);
			routeAdapter.addAll(routeModels);
		}
		return routeAdapter;
	}
	
	/**
	 * Takes effect only at the next refresh.
	 */
	public void setSelectedStation(int index)
	{
		this.selectedIndex = index;
	}
	
	public void setRunData(List<RunWaterModel> runWaterModels)
	{
		this.runWaterModels = runWaterModels;
		routeModels = buildRouteModels(runWaterModels,stationModel);
	}
	
	public void setRouteStation(WaterRouteStationModel stationModel)
	{
		this.stationModel = stationModel;
		
		routeModels = buildRouteModels(runWaterModels,stationModel);
	}
	
	/**
	 * Empties the models; the list shows nothing only after the next refresh.
	 */
	public void clearRouteModels()
	{
		routeModels = new ArrayList<WaterRouteModel>();
		
	}
	
	/**
	 * Creates the adapter if getRouteAdapter was never called; a new adapter already receives
	 * selectedIndex through its constructor. In either case the adapter's contents are then
	 * replaced with the current models.
	 */
	public void refresh()
	{
		if(routeAdapter == null)
		{
			routeAdapter = new WaterRouteAdapter(listView,context,selectedIndex,handler);
		}else{
			routeAdapter.setSelectedPosition(selectedIndex);
		}
		routeAdapter.clear();
		routeAdapter.addAll(routeModels);
		routeAdapter.refresh();
	}
}
