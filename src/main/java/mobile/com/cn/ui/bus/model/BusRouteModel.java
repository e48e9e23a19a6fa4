package mobile.com.cn.ui.bus.model;

import mobile.com.cn.ui.bus.http.rawmodel.RunBusModel;

/**
 * 路线的相关信息。
 */
public class BusRouteModel {
	/**
	 * 路线id
	 */
	public String id;
	/**
	 * 路线上市属于什么类型。 0是普通公交。1是brt路线
	 */
	public int Type;
	/**
	 * 是否包括地铁
	 */
	public boolean Has_subway = false;
	/**
	 * 是否是brt路线
	 */
	public boolean is_brt = false;
	/**
	 * 路线
	 */
	public String Station;
	/**
	 * 公交站
	 */
	public int Station_num;
	/**
	 * 是否有公交线
	 */
	public boolean Has_bus = false;
	/**
	 * 路线编号。
	 */
	public int Bus_num = 0;

	/**
	 * 在换乘站点向经过站点移动的指数指数
	 */
	public int bus_type;
	/**
	 * 换乘路线经过站点还有多少个车站。
	 */
	public int road_block;
	/**
	 * 公交向经过站点前进的指数
	 */
	public RunBusModel run_bus;
	
	/**
     * 是否有公交路线经过车站
     */
    public boolean pass_has_bus = false;
    
    /**
     * 经过路线的站点，前面有多少站没到达-1说明这个位置已经过去，-2表示还没到达。
     */
    public int pass_bus_num = 0;
    
    /**
     * 经过站点公交到达的公交站点
     */
    public int pass_bus_type;
    /**
     * 在车站经过的有多少站点
     */
    public String sni;
	

}
