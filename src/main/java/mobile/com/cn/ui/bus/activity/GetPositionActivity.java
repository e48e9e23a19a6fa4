/*
 * Search screen for a start or end position. The intent action chooses the hint, and only
 * "startname" gets the start-point hint. The confirm button and text changes, through
 * GetPositionListeners, lead to searchPoi. searchPoi runs an asynchronous AMap POI search and
 * shows a loading animation on the clear button. onPoiSearched converts usable POIs into positions
 * and posts SearchRunnable on the UI thread. When there are no results or the search fails, it
 * passes a message to postStringInt instead. Other listeners handle "my location" and picking the
 * point on a map.
 */
package mobile.com.cn.ui.bus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.poisearch.PoiSearch.OnPoiSearchListener;
import com.alnevex.nutil.Logger;

import java.util.ArrayList;
import java.util.List;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.adapter.PositionAdapter;
import mobile.com.cn.ui.bus.model.PositionModel;
import mobile.com.cn.ui.ui.activity.AppActivity;

public class GetPositionActivity extends AppActivity implements OnPoiSearchListener{

	private Button confirmButton;
	private RelativeLayout myLocationLayout;
	private RelativeLayout onMapLayout;
	private PoiSearch.Query query;
	GetPositionListeners listeners;
	private RelativeLayout backLayout;
	private TextView leftTitle;
	long lastSearchTime = 0;
	EditText searchInput;
	ListView resultList;
	PositionAdapter resultAdapter;
	List<PositionModel> positions;
	ImageView clearButton;

	/**
	 * This must run after initViews, because every listener is attached to a view assigned there.
	 */
	private void bindListeners() {
		listeners = new GetPositionListeners(this);
		confirmButton.setOnClickListener(listeners.searchListener);
		backLayout.setOnClickListener(listeners.backListener);
		searchInput.addTextChangedListener(listeners.searchWatcher);
		clearButton.setOnClickListener(listeners.clearListener);
		resultList.setOnItemClickListener(listeners.itemClickListener);
		myLocationLayout.setOnClickListener(listeners.locateListener);
		onMapLayout.setOnClickListener(listeners.mapPickListener);
	}

	private void initViews() {
		backLayout = (RelativeLayout)findView(R.id.custom_rela_left);
		leftTitle = (TextView)findView(R.id.custom_txt_left_side);
		searchInput = (EditText)findView(R.id.getpost_et_input);
		resultList = (ListView)findView(R.id.getpost_lv_result);
		clearButton = (ImageView) findView(R.id.getpost_iv_delete);
		confirmButton = (Button) findView(R.id.getpost_btn_confire);
		myLocationLayout = (RelativeLayout) findView(R.id.getpost_rela_mylocation);
		onMapLayout = (RelativeLayout) findView(R.id.getpost_rela_onmap);
		backLayout.setVisibility(View.VISIBLE);
		leftTitle.setVisibility(View.VISIBLE);
		leftTitle.setText("位置查询");
		resultAdapter = new PositionAdapter(resultList, this);
		resultList.setAdapter(resultAdapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_getposition);
		initViews();
		bindListeners();
		Intent intent = getIntent();
		// The launching intent must carry an action, because equals is called on it directly. Any
		// action other than "startname", for example "endname", gets the end-point hint.
		String action = intent.getAction();
		if (action.equals("startname")) {
			searchInput.setHint("输入起点位置");
		} else {
			searchInput.setHint("输入终点位置");
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	/**
	 * A new query replaces the field on every call. Page 0 with a size of 20 means at most the
	 * first 20 matches are returned.
	 */
	public void searchPoi(String searchKey) {
		clearButton.setImageResource(R.drawable.loading_animation);
		query = new PoiSearch.Query(searchKey, "", "020");
		query.setPageNum(0);
		query.setPageSize(20);
		PoiSearch poiSearch = new PoiSearch(this, query);
		poiSearch.setOnPoiSearchListener(this);
		poiSearch.searchPOIAsyn();
	}

	@Override
	public void onPoiItemSearched(PoiItem poiItem, int rcode) {
		
	}

	@Override
	public void onPoiSearched(PoiResult result, int rcode) {
		// The clear icon is restored before branching, so the loading animation stops on every
		// outcome.
		clearButton.setImageResource(R.drawable.delete);
		if (rcode == 1000) {
			// A null result, a null query, or a null or empty POI list all count as "no results".
			if (result != null && result.getQuery() != null && result.getPois() != null && result.getPois().size() > 0) {
				List<PoiItem> poiList = result.getPois();
				Logger.verbose(getClass().getSimpleName()+": POI搜索位置: ",poiList.toString());
				positions = new ArrayList<PositionModel>();
				for (int i = 0; i < poiList.size(); i++) {
					PoiItem poiItem = poiList.get(i);
					// POIs with an empty snippet are dropped. If every POI is dropped,
					// SearchRunnable still runs with an empty positions list, and the "no results"
					// message is not shown.
					if (!poiItem.getSnippet().equals("")) {
						PositionModel positionModel =new PositionModel();
						positionModel.name = poiItem.getTitle();
						positionModel.aMapLat = poiItem.getLatLonPoint().getLatitude();
						positionModel.aMapLon = poiItem.getLatLonPoint().getLongitude();
						positionModel.address = poiItem.getSnippet();
						positions.add(positionModel);
					}
				}
				runOnUiThread(new SearchRunnable(this));
				return ;
			} else {
				// "No results" is shown when a successful search returns nothing usable, and a
				// network-error message is shown for any code other than 1000.
				postStringInt("暂无结果",0);
				Logger.debug(getClass().getSimpleName()+": POI搜索: ", "没有结果");
				return ;
			}
		} else {
			postStringInt("网络错误,请检查手机网络设置",0);
			Logger.debug(getClass().getSimpleName()+": POI搜索: ", "rCode错误:" + rcode);
			return ;
		}
	}
}
