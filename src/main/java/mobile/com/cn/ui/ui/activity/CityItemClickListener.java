/*
 * Handles taps on the city list of SeleteCityActivity. The tapped entry is stored on the activity
 * before the request is sent, so it is still there when the server answers.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import mobile.com.cn.ui.appdata.UserData;
import mobile.com.cn.ui.http.controller.UserController;
import mobile.com.cn.ui.http.query.SendChangeUserMsg;

/**
 * Saves the tapped city as the user's city; ModifyCityResponseHandler returns it on success.
 */
class CityItemClickListener implements AdapterView.OnItemClickListener {

	final CityListHandlers handlers;

	CityItemClickListener(CityListHandlers handlers) {
		this.handlers = handlers;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		handlers.cityActivity.selectedCity = (String) parent.getItemAtPosition(position);
		SendChangeUserMsg changeMsg = new SendChangeUserMsg();
		// Only the user id and the new city are set on this request.
		changeMsg.id = UserData.getInstance(handlers.cityActivity).getId();
		changeMsg.city = handlers.cityActivity.selectedCity;
		// The request is named updateUser, and its reply goes to the activity's modifyHandler, not
		// to this listener.
		UserController.getInstance().doHttpTask("updateUser", changeMsg,
				handlers.cityActivity, handlers.cityActivity.modifyHandler);
	}
}
