/*
 * Turns parallel lists of running-bus data and route stations into BusRouteModel rows and feeds
 * them to a BusRouteAdapter. The constructor and the setters for buses, stations and road blocks
 * rebuild routeModels from the current fields. An adapter that already exists only sees the new
 * rows after refresh(). setMode only stores the mode, which an existing adapter receives through
 * refresh via setSelectedIndex.
 */
package mobile.com.cn.ui.bus.adapter;

import android.content.Context;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import mobile.com.cn.ui.bus.http.rawmodel.BusRawModel;
import mobile.com.cn.ui.bus.http.rawmodel.BusRouteStationModel;
import mobile.com.cn.ui.bus.http.rawmodel.BusStationModel;
import mobile.com.cn.ui.bus.http.rawmodel.RunBusModel;
import mobile.com.cn.ui.bus.model.BusRouteModel;

public class BusRouteListController {
	private Context context;
	private Handler handler;
	private int mode;
	private List<RunBusModel> runBuses;
	private List<BusRouteModel> routeModels;
	private BusRouteStationModel stationModel;
	private BusRouteAdapter adapter;
	private ListView listView;
	/**
	 * Optional value per station: index i belongs to station i, and a shorter list leaves later
	 * stations without one.
	 */
	private List<Integer> roadBlocks;
	
	public BusRouteListController(ListView listView,Context context, Handler handler, int mode
			,List<RunBusModel> runBuses, BusRouteStationModel stationModel,List<Integer> roadBlocks){
		this.listView = listView;
		this.context = context;
		this.handler = handler;
		this.mode = mode;
		this.runBuses = runBuses;
		this.stationModel = stationModel;
		this.roadBlocks = roadBlocks;
		rebuildRouteModels(runBuses,stationModel,roadBlocks);
	}
	
	private void rebuildRouteModels(List<RunBusModel> runBuses,BusRouteStationModel stationModel
			,List<Integer> roadBlocks){
		if (routeModels == null){
			routeModels = new ArrayList<BusRouteModel>();
		}
		
		routeModels.clear();
		// Missing input, or lists of different lengths, leave routeModels empty, since bus i is
		// always paired with station i.
		if(runBuses == null || stationModel == null)
			return;
			
		List<BusStationModel> rawStationModels = stationModel.l;
		if(runBuses.size() != rawStationModels.size())
			return;

		int stationNum = 0;
		for (int i = 0;i < runBuses.size();i++){
			RunBusModel bus = runBuses.get(i);
			BusStationModel station = rawStationModels.get(i);
			BusRouteModel routeModel = new BusRouteModel();
			routeModel.id = station.i;
			routeModel.sni = station.sni;
			// With one station the row gets Type 0, because the first-station test wins over the
			// last-station test.
			if (i == 0)
				routeModel.Type = 0;
			else{
				if (i == runBuses.size()-1)
					routeModel.Type = 1;
				else {
					routeModel.Type = 2;
				}
			}

			routeModel.Station = station.n;

			// bl fills the bus fields and bbl fills the pass_ fields; an empty list only clears
			// the flag and leaves the count and type at their defaults.
			if (bus.bl.size() > 0){
				routeModel.Has_bus = true;
				routeModel.Bus_num = bus.bl.size();
				routeModel.bus_type = BusRawModel.getBusType(bus.bl);
			}
			else{
				routeModel.Has_bus = false;
			}
			if (bus.bbl.size() > 0){
				routeModel.pass_has_bus = true;
				routeModel.pass_bus_num = bus.bbl.size();
				routeModel.pass_bus_type = BusRawModel.getBusType(bus.bbl);
			}
			else{
				routeModel.pass_has_bus = false;
			}

			if (roadBlocks != null && roadBlocks.size() > i){
				routeModel.road_block = roadBlocks.get(i);
			}

			// Station_num is the 1-based position, so the third station gets 3.
			stationNum++;
			routeModel.Station_num = stationNum;
			routeModel.Has_subway = station.sw == 1;
			routeModel.is_brt = station.brt == 1;
			routeModel.run_bus = bus;
			routeModels.add(routeModel);
		}
	}
	
	public BusRouteAdapter getAdapter(){
		// The adapter is built once and filled with the rows present at that time; later calls
		// return it unchanged, without re-adding rebuilt rows.
		if (adapter == null){
			adapter = new BusRouteAdapter(listView,context,mode,handler);
			adapter.addAll(routeModels);
		}
		return adapter;
	}
	public void setMode(int mode){
		this.mode = mode;
	}
	
	public void setRunBuses(List<RunBusModel> runBuses){
		this.runBuses = runBuses;
		rebuildRouteModels(runBuses,stationModel,roadBlocks);
	}
	
	public void setStationModel(BusRouteStationModel stationModel){
		this.stationModel = stationModel;
		rebuildRouteModels(runBuses,this.stationModel,roadBlocks);
	}
	public void refresh(){
		// The first refresh builds the adapter with the current mode; later calls pass the mode
		// through setSelectedIndex instead.
		if (adapter == null){
			adapter = new BusRouteAdapter(listView,context,mode,handler);
		}else{
			adapter.setSelectedIndex(mode);
		}
		
		// Clearing first keeps a repeated refresh from adding the same rows twice.
		adapter.clear();
		adapter.addAll(routeModels);
		adapter.refresh();
	}
	
	public void setRoadBlocks(List<Integer> roadBlocks){
		this.roadBlocks = roadBlocks;
		rebuildRouteModels(runBuses,stationModel,this.roadBlocks);
	}
	public void clearRouteModels(){
		// Replaces the list rather than clearing it, so the adapter keeps the rows it was last
		// given until the next refresh.
		routeModels = new ArrayList<BusRouteModel>();
	}
}
