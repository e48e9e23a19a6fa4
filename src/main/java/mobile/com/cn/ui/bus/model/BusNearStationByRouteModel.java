/*
 * Plain holder whose distance and coordinates are all kept as strings.
 */
package mobile.com.cn.ui.bus.model;

/**
 * 周边车站的模型
 */
public class BusNearStationByRouteModel {
    public String i;
    public String n;

    public String distance;

    public String lat;
    public String lng;
}
