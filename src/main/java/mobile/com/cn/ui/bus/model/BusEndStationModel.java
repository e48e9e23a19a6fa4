/*
 * Plain holder for a terminal station's name, latitude, longitude and a route detail string.
 */
package mobile.com.cn.ui.bus.model;

/**
 * 终点站的模型
 */
public class BusEndStationModel {

    /**
     * 站点名字
     */
    public String stationName;
    /**
     * 终点站经纬度
     */
    public double stationLat;
    public double stationLon;
    /**
     * 路线详情
     */
    public String stationDetail;

}
