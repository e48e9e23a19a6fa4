/*
 * Response whose retData lists RunWaterModel entries, each pairing two direction lists.
 */
package mobile.com.cn.ui.water.http.response;

import java.util.List;

import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.water.http.rawmodel.RunWaterModel;

public class ResponseRunwater extends ResponseBase {
	public List<RunWaterModel> retData;
}
