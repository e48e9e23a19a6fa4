/*
 * onCreate fills the list from the fixed CITIES array and starts a location lookup whose listener
 * gets this activity. A tap goes to the item listener from CityListHandlers, which saves the city
 * through modifyHandler. selectedCity and locationTextView are package-private so those helper
 * classes can write and read them. modifyHandler is created with the field, so it exists before
 * any tap.
 */
package mobile.com.cn.ui.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.adapter.CityListAdapter;
import mobile.com.cn.ui.http.response.ResponseBase;
import mobile.com.cn.ui.map.LocationHelper;

/**
 * City picker for the profile: a fixed city list and the city of the current location. A tapped
 * city is saved to the server and returned with result code 11.
 */
public class SeleteCityActivity extends AppActivity {

	/**
	 * These are display strings; the tapped one is sent to the server as the user's city.
	 */
	private static final String[] CITIES = new String[] { "广州市", "深圳市", "珠海市", "汕头市", "佛山市",
			"韶关市", "湛江市", "肇庆市", "江门市", "茂名市", "惠州市", "梅州市", "汕尾市", "河源市", "阳江市",
			"清远市", "东莞市", "中山市", "潮州市", "揭阳市", "云浮市" };

	private RelativeLayout backLayout;
	private ListView cityListView;
	private CityListAdapter adapter;
	// 当前定位城市
	TextView locationTextView;
	String selectedCity;
	CityListHandlers handlers;
	ModifyCityResponseHandler modifyHandler = new ModifyCityResponseHandler(this, ResponseBase.class);

	private void initViews() {
		backLayout = (RelativeLayout) findView(R.id.custom_rela_left);
		titleText = (TextView) findView(R.id.custom_txt_left_side);
		locationTextView = (TextView) findView(R.id.city_tv_location);
		cityListView = (ListView) findView(R.id.city_lv_city);
		backLayout.setVisibility(View.VISIBLE);
		titleText.setText("城市选择");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_seletecity);
		initViews();
		// Must be built before the two listeners are taken from it below.
		handlers = new CityListHandlers(this);
		adapter = new CityListAdapter(cityListView, this);
		adapter.addAll(Arrays.asList(CITIES));
		// Called after addAll so the list draws the added cities.
		adapter.notifyDataSetChanged();
		backLayout.setOnClickListener(handlers.backListener);
		cityListView.setOnItemClickListener(handlers.itemClickListener);
		// The location result arrives later; until then the location row keeps what the layout
		// gives it.
		LocationHelper.newInstance(this).start(new CityLocationListener(this));
	}
}
