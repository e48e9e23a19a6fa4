package mobile.com.cn.ui.bus.model;

/**
 * 地点
 */
public class PositionModel {

    /**
     * 地址<br>
     * <p/>
     * 也是图上点上去出现的文字。
     */
    public String name;
    /**
     * 就是下面的地址。
     */
    public String address;

    /**
     * 百度API经纬度
     */
    public double keyname;

    /**
     * 高德地图API经纬度纬度
     */
    public double aMapLat;
    /**
     * 高德地图API经纬度经度。
     */
    public double aMapLon;

}
