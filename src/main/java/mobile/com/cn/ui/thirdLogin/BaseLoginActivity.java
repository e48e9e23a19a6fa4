/*
 * Base activity that sends third-party login data to the server and then loads the module list.
 * submitThirdUser posts the shared ThirdLoginUser under "addThirdsys", and ThirdSysLoginHandler
 * decides the next step. submitThirdTel posts the same user with a phone number under
 * "addThirdsysTel", and TelLoginHandler handles the reply. Both handlers can end in
 * loadModuleAndEnter, whose null callback makes ModuleLoadHandler open MainActivity and finish
 * this activity.
 */
package mobile.com.cn.ui.thirdLogin;

import mobile.com.cn.ui.ResponseCallback;
import mobile.com.cn.ui.http.controller.ModuleController;
import mobile.com.cn.ui.http.controller.UserController;
import mobile.com.cn.ui.http.query.SendModule;
import mobile.com.cn.ui.http.query.SendThirdUserData;
import mobile.com.cn.ui.http.query.SendThirdUserDataTel;
import mobile.com.cn.ui.http.response.ResponseLogin;
import mobile.com.cn.ui.http.response.ResponseModule;
import mobile.com.cn.ui.ui.activity.AppActivity;

public class BaseLoginActivity extends AppActivity {

	/**
	 * 获得电话后去保存用户信息
	 * 
	 * @param tel
	 */
	protected void submitThirdTel(String tel) {
		SendThirdUserDataTel thirdTelData = SendThirdUserDataTel.loginData2SendData(
				this, tel, ThirdLoginUser.getInstance());
		UserController.getInstance().doHttpTask("addThirdsysTel",
				thirdTelData, this,
				new TelLoginHandler(this, ResponseLogin.class));

	}

	/**
	 * A non-null callback receives the module response instead of the app navigating away, and it
	 * gets onComplete on every failure path.
	 */
	protected void loadModule(ResponseCallback<ResponseModule> callback) {
		ModuleController
				.getInstance()
				.doHttpTask("getModule", new SendModule(),
						this,
						new ModuleLoadHandler(this, ResponseModule.class, callback));
	}

	public void submitThirdUser() {
		SendThirdUserData thirdUserData = SendThirdUserData
				.loginData2SendData(this, ThirdLoginUser.getInstance());
		UserController.getInstance().doHttpTask("addThirdsys",
				thirdUserData, this,
				new ThirdSysLoginHandler(this, ResponseLogin.class));
	}

	public void loadModuleAndEnter() {
		loadModule(null);
	}
}
