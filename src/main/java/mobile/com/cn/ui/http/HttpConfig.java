/*
 * Picks the server addresses and the app id by BuildMode.BUILD_TYPE, and holds the Gson instance
 * shared by the HTTP code. Type 3 selects the official values and type 2 the test server; type 1
 * and any other value select the external-network server.
 */
package mobile.com.cn.ui.http;

import com.google.gson.Gson;

import mobile.com.cn.ui.BuildMode;

public class HttpConfig {
 
	public static final String HTTP_TAG = "com.alnevex.xxt.http";

    /**
     测试服务器地址
     */
	private final static String TestHttpUrl="http://203.0.113.10:3818";

    /**
     外网服务器地址
     */
    private final static String WanHttpUrl = "http://203.0.113.20:6182";

    /**
     正式版 官方服务器地址
     */
	private final static String OfficialHttpUrl="http://api.transit.example:9009";

    private final static String OfficialWebHttpUrl="http://web.transit.example:8008";


    /**
     正式版 帮助页面url地址
     */
    private final static String HelpHttpUrl="/xxt_app/html/help/help_chinamobile_android_v";



    /**
     外网appid
     */
    private static final String WanAppId = "YOUR_WAN_APP_ID";

    /**
     正式版 官方服务器appid
     */
	private static final String OfficialAppId = "YOUR_OFFICIAL_APP_ID";


    public static String getHelpUrl(){
        // The help path is appended to the web base, so type 2 builds fetch help from the test
        // server.
        return getWebUrl()+HelpHttpUrl;
    }

	// BUILD_TYPE: 3 正式版, 2 测试, 1 外网
	public static String getAppId() {
		if (BuildMode.BUILD_TYPE == 3) {
			return OfficialAppId;
		} else if (BuildMode.BUILD_TYPE == 2) {
			return WanAppId;
		} else if (BuildMode.BUILD_TYPE == 1) {
			return WanAppId;
		}

        // Type 2, type 1 and any unknown type all get the external-network app id.
        return WanAppId;
	}

	public static  Gson gson = new Gson();

	public static String getUrl() {
		if (BuildMode.BUILD_TYPE == 3) {
			// Only the official build lets a JVM system property override the base address; when
			// the property is absent, the built-in default is returned.
			return System.getProperty("xxt.api.url", OfficialHttpUrl);
		} else if (BuildMode.BUILD_TYPE == 2) {
			return TestHttpUrl;
		} else if (BuildMode.BUILD_TYPE == 1) {
			return WanHttpUrl;
		}
        return WanHttpUrl;
	}
	
	public static String getWebUrl() { //正式版 h5页面请求url
		if (BuildMode.BUILD_TYPE == 3) {
			return System.getProperty("xxt.web.url", OfficialWebHttpUrl);
		} else if (BuildMode.BUILD_TYPE == 2) {
			return TestHttpUrl;
		} else if (BuildMode.BUILD_TYPE == 1) {
			return WanHttpUrl;
		}
        return WanHttpUrl;
	}
}
