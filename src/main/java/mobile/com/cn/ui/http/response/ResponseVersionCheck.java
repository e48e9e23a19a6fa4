/*
 * Response envelope whose retData is a VersionCheckModel.
 */
package mobile.com.cn.ui.http.response;

import mobile.com.cn.ui.http.rawmodel.VersionCheckModel;

public class ResponseVersionCheck extends ResponseBase{
	public VersionCheckModel retData;
}
