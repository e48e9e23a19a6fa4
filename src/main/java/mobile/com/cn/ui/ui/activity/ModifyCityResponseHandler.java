/*
 * Turns each outcome of the change-city request into its own task posted on the city selection
 * activity: success, failure and transport error. The success reply is read only as a
 * ResponseBase, and handleModifyResponse does not look at its contents, so any successful reply
 * counts as success.
 */
package mobile.com.cn.ui.ui.activity;

import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseBase;

class ModifyCityResponseHandler extends GsonHttpResponseHandler {
	final SeleteCityActivity cityActivity;
	
	ModifyCityResponseHandler(SeleteCityActivity cityActivity, Class<?> clazz) {
		super(clazz);
		this.cityActivity = cityActivity;
	}
	
	public void handleModifyResponse(ResponseBase modifyData) {
		cityActivity.postTask(new ModifyCitySuccessTask(this));
	}
	
	@Override
	public void onError(Exception e) {
		cityActivity.postTask(new ModifyCityNetworkErrorTask(this));
	}
	
	@Override
	public void onFail(ResponseBase responseBase) {
		cityActivity.postTask(new ModifyCityFailTask(this));
	}
	
	@Override
	public void onSuccess(Object responseObject) {
		ResponseBase modifyData = (ResponseBase) responseObject;
		handleModifyResponse(modifyData);
	}
	
}
