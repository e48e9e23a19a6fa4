/*
 * Shows the weather screen for one city. onCreate creates the dialog builder and the wind icon
 * map, binds the views, then requests the full weather for the default city code. showWeather
 * fills current conditions, air quality and the life index texts. loadFuture turns forecast models
 * into the shared futureDetails, tempHigh, tempLow, max and min, and refreshFutureViews turns
 * those into the day list, the trend chart and the date labels. Index dialogs read the text that
 * showWeather stored in suggestionDetails. Title-bar links, city choice and pull-to-refresh go
 * through small listener objects that hold this activity.
 */
package mobile.com.cn.ui.weather;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobile.com.cn.ui.DeviceUtil;
import mobile.com.cn.ui.R;
import mobile.com.cn.ui.appdata.AppData;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;
import mobile.com.cn.ui.http.controller.WeatherController;
import mobile.com.cn.ui.http.query.SendWeather;
import mobile.com.cn.ui.http.response.ResponseFuture;
import mobile.com.cn.ui.http.response.ResponseWeatherAll;
import mobile.com.cn.ui.http.response.ResponseWeatherCode;
import mobile.com.cn.ui.traffic.OldBaseActivity;
import mobile.com.cn.ui.ui.activity.WebActivity;
import mobile.com.cn.ui.ui.model.WeatherCodeModel;
import mobile.com.cn.ui.ui.model.WeatherFutureModel;
import mobile.com.cn.ui.ui.model.WeatherNowModel;
import mobile.com.cn.ui.ui.model.WeatherSuggestion;
import mobile.com.cn.ui.weather.rescroll.TryRefreshableView;

/**
 * @discription 天气预报Activity
 * 
 */
public class WeatherActivity extends OldBaseActivity {
	/*********************Title bar******************************/
	private RelativeLayout leftTitleLayout;
	private TextView leftTitleText;
	/**
	 * Must run after bindViews, because it attaches listeners to radioText and satelliteText,
	 * which bindViews looks up; onCreate keeps that order.
	 */
	private void initTitleBar2() {
		leftTitleLayout = (RelativeLayout) findView(R.id.custom_rela_left);
		leftTitleText = (TextView) findView(R.id.custom_txt_left_side);
		leftTitleText.setText("天气详情");
		leftTitleText.setVisibility(View.VISIBLE);
		leftTitleLayout.setVisibility(View.VISIBLE);
		leftTitleLayout.setOnClickListener(clickHandlers.finishAction);
		radioText.setOnClickListener(clickHandlers.liveAction);
		satelliteText.setOnClickListener(clickHandlers.windAction);
	}

	/**
	 * Built at field initialisation with a reference to this activity; initTitleBar2 wires its
	 * action objects to the title bar.
	 */
	WeatherLinkActions clickHandlers = new WeatherLinkActions(this);
	/*********************Title bar******************************/

	// 自定义对话框
	private AlertDialog.Builder builder;
	/************当前天气***************/
	private TextView updateText;// 更新时间text
	TextView cityNameText;// 城市名称text
	private TextView tempText;// 当前气温text
	private TextView tempUnitText;// 单位text

	private ImageButton worldButton;// 天气世界ImageButton
	// 风部分
	private TextView windScaleText;// 风力text
	private TextView humidityText;// 湿度text
	private TextView pressureText;// 大气压text
	private TextView visibilityText;// 能见度text
	private TextView windSpeedText;// 风速text
	private TextView windDirectionText;// 风向text
	private ImageView windDirectionImg;// 风向大图标
	private ImageView windSpeedImg;// 风力小图标
	/**
	 * Maps a wind direction name to its drawable; initWindIcons fills it and windIconFor reads it.
	 */
	private Map<String, Integer> windIconMap = new HashMap<String, Integer>();// 风向图标

	// 空气质量
	private TextView qualityText;// 空气指数
	/**
	 * 空气质量评价
	 * */
	private TextView evaluationText;// 评价
	private TextView describeText;// 空气影响

	// /////////////////详细指数/////////////////////////
	private ImageView lifeIndexArrow;// 生活指数箭头
	private LinearLayout lifeIndexContent;// 生活指数content
	private Dialog indexDialog;
	// 详细指数内容
	private TextView dressingText;// 穿衣
	private TextView uvText;// 紫外线
	private TextView fireText;// 火险
	private TextView heatstrokeText;// 中暑
	private TextView coldText;// 寒冷
	private TextView hazeText;// 灰霾
	private TextView umbrellaText;// 雨伞
	private TextView dryText;// 晾晒
	private TextView trafficText;
	private TextView mildewText;// 霉变
	private TextView comfortText;// 舒适
	/**
	 * Full suggestion text keyed by index name; applySuggestion writes it and indexClick reads it
	 * back for the dialog body.
	 */
	private Map<String, String> suggestionDetails = new HashMap<String, String>();

	private TextView radioText;// 广播
	private TextView satelliteText;// 卫星

	// refresh part
	private ScrollView scrollView;
	TryRefreshableView refreshView;
	RelativeLayout noLoadLayout;// 无网络显示的布局

	private Typeface typeface;

	// ///////////////////////未来几日天气////////////////////////////////////////
	private ImageView futureArrow;// 城市箭头
	private LinearLayout futureContent;// 城市天气content
	private LinearLayoutForListView futureListView;// 城市天气listview

	private FutureDayAdapter futureAdapter;
	private TrendView trendView;

	/**
	 * Starts empty, and showCityPicker shows nothing while it has no names.
	 */
	String[] cityNames = {};

	List<WeatherCodeModel> weatherCodes = new ArrayList<WeatherCodeModel>();

	int pageIndex = 1;

	// 默认广州
	String defaultCity = "广州";
	String defaultCityCode = "59287";

	/**
	 * loadFuture appends to this list and to tempHigh and tempLow in step, one entry per forecast
	 * day, so their sizes match.
	 */
	List<WeatherDetail> futureDetails = new ArrayList<WeatherDetail>();

	List<Integer> tempLow = new ArrayList<Integer>();
	List<Integer> tempHigh = new ArrayList<Integer>();

	/**
	 * Start at -100 and 100 so the first real high and low replace them. loadFuture then raises
	 * max and lowers min: for example, lows of 12 and 9 leave min at 9.
	 */
	int max = -100;
	int min = 100;


	/**
	 * Builds one WeatherDetail per forecast model. The first day is labelled 今天, and later days
	 * use their weekday with 星期 shortened to 周. Dates go through formatDate, and temperatures get
	 * a degree sign. A text of the form day/night is split, so 晴/多云 gives 晴 by day and 多云 by
	 * night. A text without a slash is used for both, and a text with more than one slash sets
	 * neither.
	 */
	void loadFuture(List<WeatherFutureModel> futureWeathers) {
		for (int i = 0; i < futureWeathers.size(); i++) {
			WeatherDetail weatherDetail = new WeatherDetail();
			WeatherFutureModel futureWeather = futureWeathers.get(i);
			String weekSrc = futureWeather.day;
			String weekStr;
			if (!"".equals(weekSrc)) {
				weekStr = futureWeather.day.replace("星期", "周");
			} else {
				weekStr = futureWeather.day;
			}
			if (i == 0) {
				weatherDetail.setWeek("今天");
			} else {
				weatherDetail.setWeek(weekStr);
			}
			String dateSrc = futureWeather.date;
			String dateStr;
			if (!"".equals(dateSrc)) {
				dateStr = formatDate(futureWeather.date);
			} else {
				dateStr = futureWeather.date;
			}
			weatherDetail.setDate(dateStr);
			weatherDetail.setHigh(String.valueOf(futureWeather.high) + "°");// temp_1
			weatherDetail.setLow(String.valueOf(futureWeather.low) + "°");// temp_2
			weatherDetail.setWind(futureWeather.wind);// wind
			String weatherText = futureWeather.text;
			String weatherInfo;
			if (!"".equals(weatherText)) {
				weatherInfo = futureWeather.text;
				String[] weatherArr = weatherInfo.split("/");
				if (weatherArr.length == 1) {
					weatherDetail.setDayWeather(weatherArr[0]);// weatherdescday
					// weatherdescnight
					weatherDetail.setNightWeather(weatherArr[0]);
				} else if (weatherArr.length == 2) {
					weatherDetail.setDayWeather(weatherArr[0]);// weatherdescday
					// weatherdescnight
					weatherDetail.setNightWeather(weatherArr[1]);
				}
			}

			// These lists feed the trend chart, and the running min and max below become its
			// vertical range.
			tempHigh.add(Integer.valueOf(futureWeather.high));
			tempLow.add(Integer.valueOf(futureWeather.low));

			if (Integer.valueOf(futureWeather.low) < min) {
				min = Integer.valueOf(futureWeather.low);
			}
			if (Integer.valueOf(futureWeather.high) > max) {
				max = Integer.valueOf(futureWeather.high);
			}
			futureDetails.add(weatherDetail);
		}
	}

	// ///////////////////////////天气详情（实况）/////////////////////////////////
	void showWeather(ResponseWeatherAll weatherAll) {
		// Renders one full response: the time part of updatetime, current conditions with units,
		// air quality, and each life index. The forecast views are refreshed here only when
		// futureDetails already has rows.
		String updateTime = weatherAll.retData.updatetime;
		WeatherNowModel currentWeather = weatherAll.retData.all.shikuang;
		// 有天气可显示：显示天气页面，隐藏无网络页面
		refreshView.setVisibility(View.VISIBLE);
		noLoadLayout.setVisibility(View.GONE);
		// 刷新当前天气
		if ("".equals(updateTime)) {
			updateText.setText("更新于:" + "未知");
		} else {
			// Takes the part after the first space, so a date-and-time value shows only its time.
			updateTime = updateTime.split(" ")[1];
			updateText.setText("更新于:" + updateTime);
		}
		// Records the local clock time of this refresh as HH:mm in the shared AppData field.
		AppData.lastRefreshTime = new SimpleDateFormat("HH:mm").format(new Date());
		tempText.setText(currentWeather.temperature);
		// When the temperature is the word 未知, the unit label is hidden so that no unit follows
		// the word.
		if ("未知".equals(currentWeather.temperature)) {
			tempUnitText.setVisibility(View.GONE);
		} else {
			tempUnitText.setVisibility(View.VISIBLE);
		}
		windScaleText.setText(currentWeather.wind_scale + "级");
		// 湿度
		humidityText.setText(currentWeather.humidity + "%");
		// 大气压
		pressureText.setText(currentWeather.pressure + "hPa");
		// 能见度
		visibilityText.setText(currentWeather.visibility + "km");
		// 风速
		windSpeedText.setText(currentWeather.wind_speed + "km/h");
		// 风向
		windDirectionText.setText(currentWeather.wind_direction);
		// windIconFor gives the south icon for any direction missing from the map.
		windDirectionImg.setImageResource(windIconFor(currentWeather.wind_direction));
		// 空气质量
		qualityText.setText(weatherAll.retData.all.airquality.plam);// 空气质量

		// 空气质量评价
		evaluationText.setText(weatherAll.retData.all.airquality.opinion);
		describeText.setText(weatherAll.retData.all.airquality.describe); // 空气影响
		List<WeatherSuggestion> suggestions = weatherAll.retData.all.suggestion;
		// Each suggestion is checked by name against the eleven known indexes, in order. The first
		// match sets its view, and continue skips the remaining checks. A name that matches none
		// is ignored.
		for (int i = 0; i < suggestions.size(); i++) {
			if (applySuggestion(dressingText, "穿衣指数", suggestions.get(i)))
				continue;
			else if (applySuggestion(uvText, "紫外线指数", suggestions.get(i)))
				continue;
			else if (applySuggestion(fireText, "火险指数", suggestions.get(i)))
				continue;
			else if (applySuggestion(heatstrokeText, "中暑指数",
					suggestions.get(i)))
				continue;
			else if (applySuggestion(coldText, "寒冷指数", suggestions.get(i)))
				continue;
			else if (applySuggestion(hazeText, "灰霾指数", suggestions.get(i)))
				continue;
			else if (applySuggestion(umbrellaText, "雨伞指数", suggestions.get(i)))
				continue;
			else if (applySuggestion(dryText, "晾晒指数", suggestions.get(i)))
				continue;
			else if (applySuggestion(trafficText, "交通指数", suggestions.get(i)))
				continue;
			else if (applySuggestion(mildewText, "霉变指数", suggestions.get(i)))
				continue;
			else if (applySuggestion(comfortText, "舒适度指数", suggestions.get(i)))
				continue;
		}

		// 更新未来天气趋势
		if (futureDetails.size() != 0) {
			refreshFutureViews();
		}
	}

	/**
	 * Returns true only when the suggestion's name equals the given index name. In that case the
	 * view shows the short level from extractLevel, and the full details are stored for the index
	 * dialog. A repeated name overwrites the text stored earlier.
	 */
	private boolean applySuggestion(TextView textView, String name,
			WeatherSuggestion suggestion) {
		if (suggestion.name.equals(name)) {
			textView.setText(extractLevel(suggestion.details));
			suggestionDetails.put(suggestion.name, suggestion.details);
			return true;
		}
		return false;
	}

	// 刷新天气
	final void refreshWeather(String cityCode) {
		// Used at start-up and on retry. It shows the prompt through showAlert, then sends the
		// request for the given code.
		showAlert("");
		requestWeather(cityCode);
	}

	private void requestWeather(String cityCode) {
		SendWeather query = new SendWeather();
		query.city = cityCode;
		// Sends the task name all with the query, and allWeatherHandler is passed to receive the
		// reply.
		WeatherController.getInstance().doHttpTask("all", query, this,allWeatherHandler);
	}

	/**
	 * 截取“级”字之后的两个字符，无法截取时返回“未知”
	 * 
	 * @param level
	 * @return
	 */
	private String extractLevel(String level) {
		// Returns the two characters right after the first 级, so 3级较强 gives 较强. With no 级, indexOf
		// gives -1 and the first two characters come back, so 较舒适 gives 较舒. A null or too-short
		// string throws inside the try, and the result is 未知.
		String levelResult = "未知";
		try {
			// 是否有级别
			if ("".equals(level)) {
				levelResult = "未知";
			} else {
				levelResult = level.substring(level.indexOf("级") + 1,
						level.indexOf("级") + 3);
			}
		} catch (Exception e) {
			levelResult = "未知";
		}
		return levelResult;
	}

	/**
	 * yy-MM-dd 格式的日期转换成 MM/dd
	 **/
	private String formatDate(String dateStr) {
		// Parses with the pattern yy-MM-dd and reprints as MM/dd. On a parse failure it prints the
		// stack trace and returns the empty string.
		SimpleDateFormat s = new SimpleDateFormat("yy-MM-dd");
		Date date = null;
		SimpleDateFormat s1 = null;
		String cc = "";
		try {
			date = s.parse(dateStr);
			s1 = new SimpleDateFormat("MM/dd");
			cc = s1.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return cc;
	}

	private int windIconFor(String dir) {
		// Looks the key up twice. A direction outside the seven keys, or null, gives the south
		// drawable.
		return windIconMap.get(dir) == null ? R.drawable.old_weather_wind_south
				: windIconMap.get(dir);
	}

	/**
	 * 初始化对话框
	 */
	private void initDialog() {
		// The builder is kept for showCityPicker to reuse. The wind icons are filled here, before
		// any weather is requested in onCreate.
		builder = new AlertDialog.Builder(this);
		initWindIcons();
	}

	/*****************************************************************************
	 * 初始化页面
	 ******************************************************************************/
	private void showDefaultCity() {
		// 默认显示广州
		cityNameText.setText(defaultCity);
		// Called from onCreate, so the first load always targets the default city code.
		refreshWeather(defaultCityCode);
	}

	// 初始化控件
	private void bindViews() {
		// /////////////////////////当前天气部分//////////////////////////////
		updateText = (TextView) findViewById(R.id.weather_update);
		cityNameText = (TextView) findViewById(R.id.weather_cityname);
		tempText = (TextView) findViewById(R.id.weather_temp);
		tempUnitText = (TextView) findViewById(R.id.weather_tempunit);
		worldButton = (ImageButton) findViewById(R.id.weatherworld_ib);
		// 风部分
		windScaleText = (TextView) findViewById(R.id.weather_windscale);
		humidityText = (TextView) findViewById(R.id.weather_humidity);
		pressureText = (TextView) findViewById(R.id.weather_pressure);
		visibilityText = (TextView) findViewById(R.id.weather_visibility);
		windSpeedText = (TextView) findViewById(R.id.weather_windspeed);
		windDirectionText = (TextView) findViewById(R.id.weather_winddirection);
		windDirectionImg = (ImageView) findViewById(R.id.weather_winddirectionImg);
		windSpeedImg = (ImageView) findViewById(R.id.weather_windspeediv);

		// 空气质量
		qualityText = (TextView) findViewById(R.id.weather_quality);

		/**
		 * 空气质量评价
		 * */
		evaluationText = (TextView) findViewById(R.id.weather_evaluation);
		describeText = (TextView) findViewById(R.id.weather_describe);// 空气影响

		// /////////////////////////详细指数部分//////////////////////////////
		lifeIndexArrow = (ImageView) findViewById(R.id.lifeindex_arrow);
		lifeIndexContent = (LinearLayout) findViewById(R.id.lifeindex_content);
		dressingText = (TextView) findViewById(R.id.weather_dressing);// 穿衣
		uvText = (TextView) findViewById(R.id.weather_uv);// 紫外线
		fireText = (TextView) findViewById(R.id.weather_fire);// 火险
		heatstrokeText = (TextView) findViewById(R.id.weather_stroke);// 中暑
		coldText = (TextView) findViewById(R.id.weather_cold);// 寒冷
		hazeText = (TextView) findViewById(R.id.weather_haze);// 灰霾
		umbrellaText = (TextView) findViewById(R.id.weather_umberlla);// 雨伞
		dryText = (TextView) findViewById(R.id.weather_dry);// 晾晒
		trafficText = (TextView) findViewById(R.id.weather_traffic);// 交通
		mildewText = (TextView) findViewById(R.id.weather_mildew);// 霉变
		comfortText = (TextView) findViewById(R.id.weather_comfort);// 舒适

		// //////////////////////城市天气箭头///////////////////////////
		futureArrow = (ImageView) findViewById(R.id.weatherfuture_arrow);
		futureContent = (LinearLayout) findViewById(R.id.weatherfuture_content);
		futureListView = (LinearLayoutForListView) findViewById(R.id.weather_future_lv);
		trendView = (TrendView) findViewById(R.id.weather_trend);

		// 无网络页面
		noLoadLayout = (RelativeLayout) findViewById(R.id.weather_noload);

		scrollView = (ScrollView) findViewById(R.id.trymySv);
		refreshView = (TryRefreshableView) findViewById(R.id.trymyRV);

		radioText = (TextView) findViewById(R.id.weather_radio);// 广播
		satelliteText = (TextView) findViewById(R.id.weather_satellite);// 卫星

		// setupViews uses scrollView, refreshView, futureListView and the temperature views, so it
		// must run after all the lookups above.
		setupViews();
	}

	/*---------------------------------------------请求接口---------------------------------------------------*/

	/**
	 * 请求城市号
	 */
	private void requestCityCodes() {
		// Requests the city code list with an empty query, and cityCodeHandler is passed to
		// receive the reply.
		showAlert("");
		SendWeather query = new SendWeather();
		WeatherController.getInstance().doHttpTask("citycode", query, this,cityCodeHandler);
	}

	/**
	 * 请求城市未来天气
	 */
	final void requestFuture() {
		SendWeather query = new SendWeather();
		// The city code is the chosen city's, which refreshWeather also requests.
		query.city = defaultCityCode;
		// Sends whatever defaultCityCode holds when this is called, with futureHandler as the
		// receiver.
		WeatherController.getInstance().doHttpTask("future", query, this,futureHandler);
	}

	/**
	 * 未来天气
	 */
	private GsonHttpResponseHandler<ResponseFuture> futureHandler = new FutureWeatherHandler(this, ResponseFuture.class);

	/**
	 * 解析城市号
	 */
	private GsonHttpResponseHandler<ResponseWeatherCode> cityCodeHandler = new WeatherCodeHandler(this, ResponseWeatherCode.class);

	// ///////////////////////////未来几日天气////////////////////////////////////////

	final void refreshFutureViews() {
		// Sets a new adapter over the shared futureDetails each time, so the list shows its
		// current contents.
		if (futureDetails.size() > 0) {
			futureAdapter = new FutureDayAdapter(WeatherActivity.this,
					futureDetails);
			futureListView.setAdapter(futureAdapter);
		}

		List<Integer> highTemperature = tempHigh;
		List<Integer> lowTemperature = tempLow;
		// The trend chart is drawn only when exactly seven highs and seven lows have been
		// collected; any other count leaves the chart unchanged.
		if (highTemperature.size() == 7 && lowTemperature.size() == 7) {
			// In pixels, the width is the screen width minus 20dp and the height is 120dp.
			int width = DeviceUtil.getScreenWidth(WeatherActivity.this)
					- DeviceUtil.dpToPx(this, 20.0F);
			int height = DeviceUtil.dpToPx(this, 120.0F);

			trendView.setGeometry(width, height);
			trendView.setTemperatures(highTemperature, lowTemperature, max, min);
			trendView.invalidate();
		}
		LinearLayout dateLayout = (LinearLayout) findViewById(R.id.date);
		// With exactly seven days, child i of the date row gets day i's week label and date on two
		// lines. The code relies on that row having seven TextView children.
		if (futureDetails.size() > 0 && futureDetails.size() == 7) {
			for (int i = 0; i < futureDetails.size(); i++) {
				((TextView) dateLayout.getChildAt(i)).setText(futureDetails
						.get(i).getWeek()
						+ "\n"
						+ futureDetails.get(i).getDate());
			}
		}
	}

	/**
	 * Created at field initialisation with this activity, before onCreate runs; requestWeather
	 * passes it with each all-weather request.
	 */
	private GsonHttpResponseHandler<ResponseWeatherAll> allWeatherHandler = new AllWeatherHandler(this, ResponseWeatherAll.class);

	// 初始化风向图标
	private void initWindIcons() {
		// The seven names are matched exactly against wind_direction. Any other name, such as 西南风,
		// falls back to the south icon in windIconFor.
		windIconMap.put("东风", R.drawable.old_weather_wind_east);
		windIconMap.put("南风", R.drawable.old_weather_wind_south);
		windIconMap.put("西风", R.drawable.old_weather_wind_west);
		windIconMap.put("北风", R.drawable.old_weather_wind_north);
		windIconMap.put("东北风", R.drawable.old_weather_wind_eastnorth);
		windIconMap.put("西北风", R.drawable.old_weather_wind_westnorth);
		windIconMap.put("东南风", R.drawable.old_weather_wind_eastsouth);
	}

	// 显示cityPicker
	final void showCityPicker() {
		// Shows a single-choice list with the first city preselected. The shared builder gets its
		// title and items set again on every call.
		if (cityNames != null && cityNames.length > 0) {
			builder.setTitle("选择地区");
			builder.setSingleChoiceItems(cityNames, 0, new CityDialogListener(this));
			builder.show();
		}
	}

	public void showIndexDialog(int indexImageId, String indexTitle,
			String indexText) {
		// Inflates a fresh layout for each dialog and fills in its image, title and text.
		View layout = LayoutInflater.from(this).inflate(
				R.layout.old_weather_index_dialog, null);
		ImageView indexImageView = (ImageView) layout
				.findViewById(R.id.weather_index_dialog_iv);
		TextView indexTitleTextView = (TextView) layout
				.findViewById(R.id.weather_index_dialog_title);
		TextView indexTextTextView = (TextView) layout
				.findViewById(R.id.weather_index_dialog_text);
		indexImageView.setImageResource(indexImageId);
		indexTitleTextView.setText(indexTitle);
		indexTextTextView.setText(indexText);
		indexDialog = new AlertDialog.Builder(this).create();
		indexDialog.setCanceledOnTouchOutside(true);
		indexDialog.show();
		// Content is set after show(), because an AlertDialog installs its own layout when first
		// shown and would replace content set earlier.
		indexDialog.setContentView(layout);
	}

	/**
	 * Puts back the default city label and reloads that city's weather.
	 */
	public void againLoad(View v) {
		cityNameText.setText(defaultCity);
		refreshWeather(defaultCityCode);
	}

	/*---------------------------------菜单功能实现-------------------------------------*/
	public void changeCity(View v) {
		// 获取所有城市名
		requestCityCodes();
	}

	/**
	 * 初始化字体和下拉刷新
	 */
	public void setupViews() {
		// 设置字体样式
		typeface = Typeface.createFromAsset(this.getAssets(),
				"fonts/Roboto-Thin_3.ttf");
		tempText.setTypeface(typeface);
		tempUnitText.setTypeface(typeface);

		futureListView.setFocusable(false);
		// The refresh view must know the scroll view it wraps before its refresh listener is set.
		refreshView.scrollView = scrollView;
		scrollView.smoothScrollTo(0, 0);
		refreshView.updateLastRefreshTime();
		refreshView.setRefreshListener(new RefreshTriggerListener(this));
	}

	/**
	 * 指数dialog
	 * 
	 * @param view
	 */
	public void indexClick(View view) {
		// For an id outside the switch, the dialog opens with an empty title, null text and image
		// id 0. Before any response has been shown, suggestionDetails has no entry, so the text is
		// null.
		String indexTitle = "";
		String indexText = "";
		int indexImageId = 0;
		switch (view.getId()) {
		case R.id.weather_layout_cold:
			indexTitle = "寒冷指数";
			indexText = suggestionDetails.get(indexTitle);
			indexImageId = R.drawable.old_weather_cold;
			break;
		case R.id.weather_layout_comfort:
			indexTitle = "舒适度指数";
			indexText = suggestionDetails.get(indexTitle);
			indexImageId = R.drawable.old_weather_comfort;
			break;
		case R.id.weather_layout_dressing:
			indexTitle = "穿衣指数";
			indexText = suggestionDetails.get(indexTitle);
			indexImageId = R.drawable.old_weather_dressing;
			break;
		case R.id.weather_layout_dry:
			indexTitle = "晾晒指数";
			indexText = suggestionDetails.get(indexTitle);
			indexImageId = R.drawable.old_weather_dry;
			break;
		case R.id.weather_layout_fire:
			indexTitle = "火险指数";
			indexText = suggestionDetails.get(indexTitle);
			indexImageId = R.drawable.old_weather_fire;
			break;
		case R.id.weather_layout_haze:
			indexTitle = "灰霾指数";
			indexText = suggestionDetails.get(indexTitle);
			indexImageId = R.drawable.old_weather_haze;
			break;
		case R.id.weather_layout_mildew:
			indexTitle = "霉变指数";
			indexText = suggestionDetails.get(indexTitle);
			indexImageId = R.drawable.old_weather_mildew;
			break;
		case R.id.weather_layout_stroke:
			indexTitle = "中暑指数";
			indexText = suggestionDetails.get(indexTitle);
			indexImageId = R.drawable.old_weather_stroke;
			break;
		case R.id.weather_layout_traffic:
			indexTitle = "交通指数";
			indexText = suggestionDetails.get(indexTitle);
			indexImageId = R.drawable.old_weather_traffic;
			break;
		case R.id.weather_layout_umberlla:
			indexTitle = "雨伞指数";
			indexText = suggestionDetails.get(indexTitle);
			indexImageId = R.drawable.old_weather_umberlla;
			break;
		case R.id.weather_layout_uv:
			indexTitle = "紫外线指数";
			indexText = suggestionDetails.get(indexTitle);
			indexImageId = R.drawable.old_weather_uv;
			break;
		default:
			break;
		}
		showIndexDialog(indexImageId, indexTitle, indexText);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The order matters: initDialog fills the icon map, bindViews looks up the views that
		// showDefaultCity and initTitleBar2 use, and only then is weather requested and the title
		// bar wired.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.old_weather);

		initDialog();
		bindViews();
		showDefaultCity();
		initTitleBar2();
	}

	Handler handler14 = new WeatherMessageHandler(this);

	public void showView(View v) {
		switch (v.getId()) {
		case R.id.lifeindex_title:
			// Each header toggles its content between GONE and VISIBLE and swaps the arrow to
			// match: up when open, down when closed.
			if (lifeIndexContent.getVisibility() == View.GONE) {
				lifeIndexContent.setVisibility(View.VISIBLE);
				lifeIndexArrow.setBackgroundResource(R.drawable.old_weather_up);
			} else {
				lifeIndexContent.setVisibility(View.GONE);
				lifeIndexArrow
						.setBackgroundResource(R.drawable.old_weather_down);
			}
			break;
		case R.id.layout_weatherfuture_title:
			if (futureContent.getVisibility() == View.GONE) {
				futureContent.setVisibility(View.VISIBLE);
				futureArrow.setBackgroundResource(R.drawable.old_weather_up);
			} else {
				futureContent.setVisibility(View.GONE);
				futureArrow.setBackgroundResource(R.drawable.old_weather_down);
			}
			break;

		default:
			break;
		}

	}

	/******************************************************************************
	 * 点击事件响应
	 * weatherWorld  进入天气世界
	 ******************************************************************************/
	public void weatherWorld(View view) {
		// Opens WebActivity with web_url set to a base from a system property, or its default
		// base, plus the weather page path.
		Intent intent66 = new Intent(this, WebActivity.class);
		intent66.putExtra("web_url", System.getProperty("xxt.weather.url", "http://203.0.113.10") + "/wap/weather.jsp");
		startActivity(intent66);
	}
}
