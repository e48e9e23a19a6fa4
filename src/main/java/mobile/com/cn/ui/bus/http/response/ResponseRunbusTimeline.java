/*
 * Response holding a RunbusTimelineModel retData; unlike the others, it does not extend
 * ResponseBase.
 */
package mobile.com.cn.ui.bus.http.response;

import mobile.com.cn.ui.bus.model.RunbusTimelineModel;

public class ResponseRunbusTimeline {
	/** 返回 JSON 数据。 */
	public RunbusTimelineModel retData;
}
