package mobile.com.cn.ui.appdata;

/**
 *  应用运行时的共享数据
 */
public class AppData {

    /** 上次刷新天气的时间, shown in the pull-to-refresh header; "" until the first refresh. */
    public static String lastRefreshTime = "";

}
