/*
 * Response envelope whose retData is a list of ModuleModel entries.
 */
package mobile.com.cn.ui.http.response;

import java.util.List;

import mobile.com.cn.ui.http.rawmodel.ModuleModel;

public class ResponseModule extends ResponseBase{
	public List<ModuleModel> retData;
}
