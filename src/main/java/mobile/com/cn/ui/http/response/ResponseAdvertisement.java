/*
 * Response envelope whose retData is a list of AdPicModel entries.
 */
package mobile.com.cn.ui.http.response;

import java.util.List;

import mobile.com.cn.ui.ui.model.AdPicModel;

public class ResponseAdvertisement extends ResponseBase{
	public List<AdPicModel> retData;
}
