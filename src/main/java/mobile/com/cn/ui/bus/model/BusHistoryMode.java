package mobile.com.cn.ui.bus.model;

/**
 * 公交查询历史记录模型
 */
public class BusHistoryMode {
    /**
     * 起始站点名字
     */
    public String FromAddress;
    /**
     * 到达站点名字
     */
    public String ToAddress;
}
