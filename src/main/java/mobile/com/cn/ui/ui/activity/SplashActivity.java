package mobile.com.cn.ui.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.alnevex.nutil.base.callback.ConfirmListener;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.appdata.UserData;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.response.ResponseLogin;
import mobile.com.cn.ui.map.LocationHelper;
import mobile.com.cn.ui.service.download.SplashDownloadService;
import mobile.com.cn.ui.thirdLogin.BaseLoginActivity;

/**
 * Launcher screen. Location, login, the module list and a 2-second wait each count one step;
 * SplashHandler opens the next screen when all four are in.
 */
public class SplashActivity extends BaseLoginActivity {

	/** 启动步骤计数 */
	Handler handler = new SplashHandler(this);
	/**
	 * SplashHandler moves on once all four steps have counted here.
	 */
	int completedSteps = 0;
	// 下一个页面，登录成功后换成 MainActivity
	Intent mainIntent;
	private ImageView splashImageView;

	ConfirmListener guestLoginCallback = new GuestLoginCallback(this);

	GsonHttpResponseHandler<ResponseLogin> loginHandler = new LoginResponseHandler2(this, new LoginTypeToken2(this));

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_splash);
		// Login is the default next screen. A successful login replaces it with MainActivity.
		mainIntent = new Intent(this, LoginActivity.class);
		splashImageView = (ImageView) findView(R.id.splash_iv_ad);
		// 有下载好的启动广告图片时显示
		if (SplashDownloadService.hasSplash(this)) {
			// Only a downloaded splash image is shown. Without one, the layout's own image stays.
			splashImageView.setImageBitmap(BitmapFactory.decodeFile(SplashDownloadService.getSplashPath(this)));
		}
		// The runnable sleeps 2 s, so it runs on its own thread.
		new Thread(new SplashDelayRunnable(this)).start();
		if (UserData.getInstance(this).isLogin()) {
			// A stored login needs no request, so its step is sent straight away.
			Message msg = new Message();
			msg.what = 2; // 已登录
			msg.arg1 = 1;
			handler.sendMessage(msg);
		} else {
			// 游客登录
			guestLoginCallback.onConfirm();
		}
	}

	/**
	 * 地理位置初始化
	 */
	void initLocation() {
		LocationHelper.newInstance(this).start(new SplashLocationListener(this));
	}

	/**
	 * 本地功能列表
	 */
	void loadModules() {
		loadModule(new ModuleCallback(this));
	}

	/**
	 * The login step is over; its message has already been sent.
	 */
	void finishLogin() {
		// Only the loading dialog is closed here. The step was counted when its message went out.
		dismissLoading();
	}
}
