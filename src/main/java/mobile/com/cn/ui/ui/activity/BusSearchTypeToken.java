/*
 * Gson type token for ResponseBusSearch, given to BusSearchResponseHandler so that search replies
 * parse into that type.
 */
package mobile.com.cn.ui.ui.activity;

import com.google.gson.reflect.TypeToken;

import mobile.com.cn.ui.bus.http.response.ResponseBusSearch;

class BusSearchTypeToken extends TypeToken<ResponseBusSearch> {
	
	final SearchActivity searchActivity;
	
	BusSearchTypeToken(SearchActivity searchActivity) {
		super();
		this.searchActivity = searchActivity;
	}
}
