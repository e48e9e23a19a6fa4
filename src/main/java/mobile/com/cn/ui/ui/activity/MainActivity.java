/*
 * Home screen that starts two background services, fires four network requests on creation and
 * shows the app's modules as a paged grid with a dot indicator. onCreate requests congestion,
 * current weather, future weather and advertisements, and each request has its own typed response
 * handler field. onPostCreate then builds one ViewPager page per nine modules, adds one dot per
 * page and fills only the first page's grid. loadPageGrid fills any other page when called with
 * its index, and a tag makes sure each page is filled only once. Click and page-change listeners
 * come from a MainActivityListeners object created in bindListeners, and the back key needs two
 * presses within two seconds to exit the app.
 */
package mobile.com.cn.ui.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alnevex.nutil.control.tab.GciViewPagerAdapter;
import com.alnevex.nutil.control.tab.TabPage;
import com.alnevex.nutil.stack.AppExitManager;

import java.util.ArrayList;
import java.util.List;

import mobile.com.cn.ui.DeviceUtil;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.adapter.AdvertisingLoopAdapter;
import mobile.com.cn.ui.adapter.ModuleGridAdapter;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.controller.AdvertisementController;
import mobile.com.cn.ui.http.controller.CongestionController;
import mobile.com.cn.ui.http.controller.VersionUpdateController;
import mobile.com.cn.ui.http.controller.WeatherController;
import mobile.com.cn.ui.http.query.SendAdvertisement;
import mobile.com.cn.ui.http.query.SendAreaCongestBrief;
import mobile.com.cn.ui.http.query.SendVersionCheck;
import mobile.com.cn.ui.http.query.SendWeather;
import mobile.com.cn.ui.http.rawmodel.ModuleModel;
import mobile.com.cn.ui.http.response.ResponseAdvertisement;
import mobile.com.cn.ui.http.response.ResponseCongestion;
import mobile.com.cn.ui.http.response.ResponseFuture;
import mobile.com.cn.ui.http.response.ResponseVersionCheck;
import mobile.com.cn.ui.http.response.ResponseWeatherNow;
import mobile.com.cn.ui.service.daq.DaqService;
import mobile.com.cn.ui.service.download.SplashDownloadService;
import mobile.com.cn.ui.util.ModuleUtil;
import mobile.com.cn.ui.view.RollPagerView;

public class MainActivity extends AppActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_main);
		
		// Both services are started before the views are looked up, since starting them does not
		// depend on the layout.
		startService(new Intent(this, DaqService.class));
		startService(new Intent(this, SplashDownloadService.class));
		findViews();
		bindListeners();
		
		// Each request is sent with fixed query values and answered through one of the handler
		// fields declared further down.
		requestCongestion();
		requestWeatherNow();
		requestFutureWeather();
		loadAdvertisement();
	}



	private RelativeLayout trafficRight, codeRight, settingRight, searchLayout;
	private ViewPager modulePager;
	private LinearLayout weatherLayout, dotContainer;
	
	/**
	 * Created in bindListeners; initPagerAndDots and loadPageGrid read its listeners, so it must
	 * exist before onPostCreate, which Android calls after onCreate.
	 */
	MainActivityListeners mainListeners;
	private ImageView  logoImageView;
	TextView trafficTextView,jamTextView, speedTextView, areaTextView, avgTempTextView, highTempTextView;
	ImageView weatherIcon;
	RollPagerView adRollPager;
	AdvertisingLoopAdapter adAdapter;
	
	
	/**
	 * 绑定各项事件。
	 */
	private void bindListeners() {
		mainListeners = new MainActivityListeners(this);
		settingRight.setOnClickListener(mainListeners.controlClickListener);
		searchLayout.setOnClickListener(mainListeners.searchClickListener);
		weatherLayout.setOnClickListener(mainListeners.weatherClickListener);
		codeRight.setOnClickListener(mainListeners.scanClickListener);
		logoImageView.setOnClickListener(mainListeners.emptyClickListener);
		
		
		
	}

	/**
	 * 初始化控件。
	 */
	private void findViews() {
		
		trafficRight = (RelativeLayout) findView(R.id.custom_rela_right);
		codeRight = (RelativeLayout) findView(R.id.custom_rela_right_code);
		settingRight = (RelativeLayout) findView(R.id.custom_rela_right_setting);
		dotContainer = (LinearLayout) findView(R.id.main_liner_dot);
		searchLayout = (RelativeLayout) findView(R.id.main_rela_search);
		modulePager = (ViewPager) findView(R.id.main_viewpager);
		weatherLayout = (LinearLayout) findView(R.id.main_Linea_weather);
		logoImageView = (ImageView) findView(R.id.custom_Iv_left_logo);
		trafficTextView = (TextView) findView(R.id.main_tv_traffic);
		jamTextView = (TextView) findView(R.id.main_tv_jam);
		speedTextView = (TextView) findView(R.id.main_tv_speed);
		areaTextView = (TextView) findView(R.id.main_tv_area);
		avgTempTextView = (TextView) findView(R.id.main_tv_av_temp);
		weatherIcon = (ImageView) findView(R.id.main_iv_weather_ico);
		highTempTextView = (TextView) findView(R.id.main_tv_height_temp);
		adRollPager = (RollPagerView) findView(R.id.ad_rollpagerview);
		
		
		logoImageView.setVisibility(View.VISIBLE);
		trafficRight.setVisibility(View.VISIBLE);
		
	}
	
	
	private long lastExitTapTime = 0;
	/**
	 * Built with this activity; MainHandler defines what messages it handles.
	 */
	Handler pagerHandler = new MainHandler(this);

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		
		ModuleUtil moduleUtil = new ModuleUtil(this);
		modules = moduleUtil.getModules();
		// With a null or empty module list, no pages, dots or grids are created, and pageViews
		// stays null.
		if (modules != null && modules.size() != 0) 
			initPagerAndDots();
	}

	@Override
	protected void onResume() {
		super.onResume();
	
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Example: with the last tap at 0, a press at 5000 ms gives 5000 > 2000, so the time
			// is stored and a toast asks for another press. A press at 6200 ms gives 1200 and
			// exits; either way the key is consumed.
			if (System.currentTimeMillis() - lastExitTapTime > 2000) {
				lastExitTapTime = System.currentTimeMillis();
				Toast.makeText(this, "再按一次返回键退出行讯通", Toast.LENGTH_SHORT).show();
			} else {
				// Finishes the tracked activities and then kills this process, so nothing after
				// this line runs.
				AppExitManager.getInstance().finishAllExcept((List) null);
				// 退出应用
				Process.killProcess(Process.myPid());
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * 选中当前页对应的圆点。
	 */
	final void selectDot(int page) {
		// Selects only the child whose index equals page and clears all the others; a page at or
		// past the child count leaves every dot unselected.
		for (int i = 0; i < dotContainer.getChildCount(); i++) {
			if (i == page) {
				dotContainer.getChildAt(page).setSelected(true);
			} else {
				dotContainer.getChildAt(i).setSelected(false);
			}
		}
	}

	private List<TabPage> pageViews;
	private List<ModuleModel> modules;
	/**
	 * These fields are static, so their values are shared by every MainActivity instance and
	 * outlive any single activity.
	 */
	static int pageSize = 0;
	static boolean pagerScrolling = false;

	/**
	 * 加载模块数据。
	 */
	void loadPageGrid(int page) {
		// ViewPager每一个选项卡实体
		TabPage singleTabPage = pageViews.get(page);
		// page must be below pageViews.size(), so initPagerAndDots must have run first; the grid's
		// tag records that data was loaded, so repeat calls for the same page do nothing.
		View rootView = singleTabPage.getView();
		// 页选项卡上面的Grid控件
		GridView gridView = (GridView) rootView.findViewById(R.id.gv_view);
		// 当前Grid是否已经挂载数据，这里不采用非空和长度判断，而是采用添加TAG标记的方式，这是比较灵活的方式
		if (gridView.getTag() == null) {
			ModuleGridAdapter modulePageAdapter = new ModuleGridAdapter(gridView, this);
			// 当前页的数据
			List<ModuleModel> pageData = new ArrayList<ModuleModel>();
			// 当前页的起止下标，每页9个图标
			int newPageIndex = page + 1;
			// Page p covers module indexes 9p to 9p+8 inclusive, nine per page. Example with 20
			// modules: page 0 covers 0..8 and page 1 covers 9..17. Page 2 starts at 18, and its
			// end of 26 is clipped to 19, giving two modules.
			int totalSize = (page * 8 + page);
			int totalSizeEnd = (newPageIndex * 8 + page);
			// The upper bound is clamped to modules.size() - 1, so the last, partly filled page
			// does not index past the list.
			for (int i = totalSize; i <= ((totalSizeEnd >= modules.size()) ? modules.size() - 1 : totalSizeEnd); i++) {
				pageData.add(modules.get(i));
			}
			modulePageAdapter.addAll(pageData);
			// Item clicks on every page go to the same shared listener from MainActivityListeners.
			gridView.setOnItemClickListener(mainListeners.itemClickListener);
			// 添加已经初始化数据的标签，同时也作为标识，以便第二次访问时不在重新读取数据
			gridView.setTag(true);
		}
	}

	private void loadAdvertisement(){
		requestAdvertisement();
	}
	
	/**
	 * 请求天气。
	 * 
	 */
	private void requestWeatherNow(){
		SendWeather sendWeather=new SendWeather();
		// Fixed city value; the same value is sent for the forecast request below.
		sendWeather.city="59287";
		
		// The reply is handled by weatherHandler, which parses it as ResponseWeatherNow.
		WeatherController.getInstance().doHttpTask("shikuang", sendWeather, this, weatherHandler);
		
	}
	
	private void requestFutureWeather(){
		SendWeather sendFutureWeather=new SendWeather();
		sendFutureWeather.city="59287";
		
		WeatherController.getInstance().doHttpTask("future", sendFutureWeather, this, futureWeatherHandler);
	}
	
	private void requestAdvertisement(){
		SendAdvertisement adv=new SendAdvertisement();
		adv.positoinid="1";
		
		AdvertisementController.getInstance().doHttpTask("getAd", adv, this, adHandler);
		
	}
	
	/**
	 * 请求区域拥堵指数简要数据。
	 * 
	 */
	private void requestCongestion(){
		SendAreaCongestBrief sendCongestion=new SendAreaCongestBrief();
		// Fixed area value; the reply goes to congestionHandler, which parses it as
		// ResponseCongestion.
		sendCongestion.area="6";
		CongestionController.getInstance().doHttpTask("getShortIndexByArea", sendCongestion, this, congestionHandler);
		
	}
	
	/**
	 * 自动检测新版本。
	 */
	final void checkVersion() {
		// 获取当前Apk的版本号
		SendVersionCheck sendVersionCheck = new SendVersionCheck();
		// Sends the installed app's version code and name; the reply goes to versionHandler.
		sendVersionCheck.versioncode = DeviceUtil.getAppVersionCode(this);
		sendVersionCheck.versionname = DeviceUtil.getAppVersionName(this);
		// 发起网络请求
		VersionUpdateController.getInstance().doHttpTask("checkNew",
				sendVersionCheck, this, versionHandler);
	}

	/**
	 * adHandler is built with a type-token helper object, while the other four handlers are built
	 * with the response class directly.
	 */
	private GsonHttpResponseHandler<ResponseAdvertisement> adHandler=new AdvertisementResponseHandler(this,new AdvertisementTypeToken(this));
	
	private GsonHttpResponseHandler<ResponseVersionCheck> versionHandler = new VersionCheckResponseHandler(this,ResponseVersionCheck.class);
	
	private GsonHttpResponseHandler<ResponseWeatherNow> weatherHandler=new WeatherNowResponseHandler(this,ResponseWeatherNow.class);
	
	private GsonHttpResponseHandler<ResponseFuture> futureWeatherHandler=new FutureResponseHandler(this,ResponseFuture.class);
	
	private GsonHttpResponseHandler<ResponseCongestion> congestionHandler=new CongestionResponseHandler(this,ResponseCongestion.class);
	
	/**
	 * 初始化分页器和圆点导航控件。
	 */
	private void initPagerAndDots() {
		// 按每页9个模块生成分页
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		pageViews = new ArrayList<TabPage>();
		// Ceiling of modules.size() / 9: 20 modules gives 20 % 9 = 2, so 2 + 1 = 3 pages, while 18
		// modules gives exactly 2.
		int tcount = modules.size() % 9 != 0 ? (modules.size() / 9) + 1 : modules.size() / 9;
		for (int i = 0; i < tcount; i++) {
			TabPage tabPage = new TabPage();
			// Each page gets its own inflated grid layout, which loadPageGrid later finds by
			// R.id.gv_view.
			tabPage.setView(inflater.inflate(R.layout.page_gridview, null));
			pageViews.add(tabPage);
		}

		modulePager.setAdapter(new GciViewPagerAdapter(pageViews));
		modulePager.setOnPageChangeListener(mainListeners.pageChangeListener);
		modulePager.setCurrentItem(0);

		// 装载分页的点
		int count = modulePager.getAdapter().getCount();
		View dotView = null;
		for (int i = 0; i < count; i++) {
			dotView = inflater.inflate(R.layout.dot_view, null);
			dotContainer.addView(dotView);
		}

		// Only the first page's grid is filled now and its dot selected; the other pages stay
		// empty until loadPageGrid is called for them.
		loadPageGrid(0);
		selectDot(0);
	}
	

	

}
