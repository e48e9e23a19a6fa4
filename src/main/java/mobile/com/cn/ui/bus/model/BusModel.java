/*
 * Plain holder of public string and double fields, plus an isStation flag.
 */
package mobile.com.cn.ui.bus.model;

/**
 * 历史记录字典表
 */
public class BusModel {

    public String i;
    public double la;
    public double lo;
    public String c;
    public String trip;
    public String n;
    public boolean isStation;

}
