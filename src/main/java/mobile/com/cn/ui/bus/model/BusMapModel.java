/*
 * Plain holder for a nearby station: its id, name, passing routes, coordinates and a separate
 * stationLong string.
 */
package mobile.com.cn.ui.bus.model;

/**
 * <p/>
 * 离我最近的公交站
 */
public class BusMapModel {

    /**
     * 站点id和站点名字
     */
    public String stationId;
    public String stationName;

    public String routeNumber;//经过路线

    public double stationLat;//经纬度纬度
    public double stationLon;//经纬度经度

    public String stationLong;

}
