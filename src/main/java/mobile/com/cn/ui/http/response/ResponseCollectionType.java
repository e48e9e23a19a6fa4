/*
 * Response envelope whose retData is a list of CollectionTypeModel.
 */
package mobile.com.cn.ui.http.response;

import java.util.List;

import mobile.com.cn.ui.ui.model.CollectionTypeModel;

public class ResponseCollectionType extends ResponseBase{
	public List<CollectionTypeModel> retData;
}
