/*
 * Search result splitting SearchAllModel matches into a station list and a route list.
 */
package mobile.com.cn.ui.bus.http.rawmodel;

import java.util.List;

import mobile.com.cn.ui.ui.model.SearchAllModel;

public class SearchModel {
	public List<SearchAllModel> station;
	public List<SearchAllModel> route;
}
