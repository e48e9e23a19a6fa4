/*
 * Keyboard action handler for the search field. It runs the same by-name route search as
 * SearchButtonListener when the user presses send or Enter. An empty field only shows a toast.
 * Otherwise the keyboard is hidden, the keyword is checked with DeviceUtil.isValidName, and the
 * query goes to WaterController when searchType is 2 or to BusController otherwise, with
 * searchHandler handling the reply.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import mobile.com.cn.ui.DeviceUtil;
import mobile.com.cn.ui.bus.http.controller.BusController;
import mobile.com.cn.ui.bus.http.query.SendVagueBusRoute;
import mobile.com.cn.ui.water.http.controller.WaterController;
import mobile.com.cn.ui.water.http.query.SendVagueWaterRoute;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
	
	final SearchActivity searchActivity;
	
	SearchEditorActionListener(SearchActivity searchActivity) {
		this.searchActivity = searchActivity;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId,
			KeyEvent event) {
		// event can be null for editor actions, so it is checked before its key code is read. Any
		// other action returns false, which leaves the event to the system.
		if (actionId == EditorInfo.IME_ACTION_SEND
				|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			
			if (searchActivity.searchEditText.getText().toString()
					.equals("")) {
				Toast.makeText(searchActivity, "站点或线路名称不能为空",
						Toast.LENGTH_SHORT).show();
			} else {
				
				// 隐藏键盘
				InputMethodManager imm = (InputMethodManager) searchActivity
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				
				// 文本搜索
				String name = searchActivity.searchEditText.getText()
						.toString();
				if (!DeviceUtil.isValidName(name)) {
					Toast.makeText(searchActivity, "请正确输入关键字",
							Toast.LENGTH_SHORT).show();
					// An invalid keyword returns false and leaves the action unconsumed, while the
					// empty-field and sent cases both return true.
					return false;
				}
				
				// 2 = water route search
				if (searchActivity.searchType == 2) {
					SendVagueWaterRoute waterSendData = new SendVagueWaterRoute();
					waterSendData.name = name;
					WaterController.getInstance().doHttpTask(
							"getByName", waterSendData, searchActivity,
							searchActivity.searchHandler);
				} else {
					SendVagueBusRoute sendData = new SendVagueBusRoute();
					sendData.name = name;
					BusController.getInstance().doHttpTask("getByName",
							sendData, searchActivity,
							searchActivity.searchHandler);
				}
			}
			return true;
		}
		return false;
	}
	
}
