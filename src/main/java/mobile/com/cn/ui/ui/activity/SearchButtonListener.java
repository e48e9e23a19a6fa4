/*
 * Search button handler. It validates the typed keyword, hides the soft keyboard, then sends a
 * by-name route query: to WaterController when searchType is 2, and to BusController otherwise.
 * Both requests reply to the activity's searchHandler, so the results reach the same result list
 * either way.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import mobile.com.cn.ui.BaseTask;
import mobile.com.cn.ui.DeviceUtil;
import mobile.com.cn.ui.bus.http.controller.BusController;
import mobile.com.cn.ui.bus.http.query.SendVagueBusRoute;
import mobile.com.cn.ui.water.http.controller.WaterController;
import mobile.com.cn.ui.water.http.query.SendVagueWaterRoute;

class SearchButtonListener extends BaseTask {
	
	final SearchActivity searchActivity;
	
	SearchButtonListener(SearchActivity searchActivity) {
		this.searchActivity = searchActivity;
	}
	
	@Override
	public void onThrottledClick(boolean filtering, View view) {
		// DeviceUtil.isValidName judges the trimmed keyword. If it is rejected, a toast asks for a
		// proper keyword and no request is sent.
		if (!DeviceUtil.isValidName(searchActivity.searchEditText.getText()
				.toString().trim())) {
			Toast.makeText(searchActivity, "请正确输入关键字", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		
		if (searchActivity.searchEditText.getText().toString().equals("")) {
			Toast.makeText(searchActivity, "站点或线路名称不能为空",
					Toast.LENGTH_SHORT).show();
			return;
		}
		
		InputMethodManager imm = (InputMethodManager) searchActivity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden only after both checks pass, so it stays open while the user
		// corrects the input.
		imm.hideSoftInputFromWindow(view
				.getWindowToken(), 0);
		
		// 2 = water route search
		if (searchActivity.searchType == 2) {
			String name = searchActivity.searchEditText.getText().toString();
			SendVagueWaterRoute waterSendData = new SendVagueWaterRoute();
			waterSendData.name = name;
			WaterController
					.getInstance()
					.doHttpTask("getByName",
							waterSendData, searchActivity,
							searchActivity.searchHandler);
		} else {
			String name = searchActivity.searchEditText.getText().toString();
			SendVagueBusRoute sendData = new SendVagueBusRoute();
			sendData.name = name;
			BusController
					.getInstance()
					.doHttpTask("getByName", sendData,
							searchActivity, searchActivity.searchHandler);
		}
	}
	
}
