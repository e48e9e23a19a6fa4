package mobile.com.cn.ui.bus.http.response;

import java.util.ArrayList;

import mobile.com.cn.ui.http.response.ResponseBase;

/** 获取公交路段拥堵指数 */
public class ResponseBusRoadBlockLevel extends ResponseBase {
	/** 返回 JSON 数据。 */
	public ArrayList<Integer> retData;
}
