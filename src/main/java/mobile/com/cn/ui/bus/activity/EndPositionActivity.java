/*
 * Destination search screen backed by AMap POI search. When it opens, the list shows the stored
 * end-position history, followed by one marker row when that history is not empty. Text changes
 * from EndPositionListeners lead to searchPoi, which starts an asynchronous search and shows a
 * loading animation on the search icon. onPoiSearched restores the icon and turns the returned
 * POIs into PositionModel rows in positions, which EndPositionInitTask then handles on the UI
 * thread. When there are no results or the search fails, it instead sends emptyCode or errorCode
 * to handler5.
 */
package mobile.com.cn.ui.bus.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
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
import mobile.com.cn.ui.util.HistoryUtil;

public class EndPositionActivity extends AppActivity implements OnPoiSearchListener{

	private PoiSearch.Query query;
	private RelativeLayout backLayout;
	private TextView leftTitle;
	long lastSearchTime = 0;
	EditText searchInput;
	ListView resultList;
	PositionAdapter resultAdapter;
	List<PositionModel> positions;
	List<PositionModel> historyPositions;
	ImageView searchIcon;
	EndPositionListeners listeners;
	/**
	 * Message codes sent to handler5: 44 when the search returns a non-success code, and 41 when a
	 * successful search has no usable result.
	 */
	private final int errorCode = 44;
	private final int emptyCode = 41;
	
	private Handler handler5 = new EndPositionHandler(this);
	/**
	 * This must run after initViews, because every listener is attached to a view that initViews
	 * assigns.
	 */
	private void bindListeners() {
		listeners = new EndPositionListeners(this);
		backLayout.setOnClickListener(listeners.finishListener);
		searchInput.addTextChangedListener(listeners.searchWatcher);
		searchIcon.setOnClickListener(listeners.clearListener);
		resultList.setOnItemClickListener(listeners.itemClickListener);
	}

	private void initViews() {
		backLayout = (RelativeLayout)findView(R.id.custom_rela_left);
		leftTitle = (TextView)findView(R.id.custom_txt_left_side);
		searchInput = (EditText)findView(R.id.getpost_et_input);
		resultList = (ListView)findView(R.id.getpost_lv_result);
		searchIcon = (ImageView) findView(R.id.getpost_iv_delete);
		backLayout.setVisibility(View.VISIBLE);
		leftTitle.setVisibility(View.VISIBLE);
		leftTitle.setText("位置查询");
		resultAdapter = new PositionAdapter(resultList, this);
		// The history is read from HistoryUtil on the calling thread before the list gets its
		// adapter, so saved destinations appear before any search.
		historyPositions = new HistoryUtil(this).getEndPositions();
		resultAdapter.addAll(historyPositions);
		// A PositionModel whose only set field is the name "footer" is appended after the history
		// rows. With no history, none is added and the list starts empty.
		if (historyPositions.size() != 0) {
			PositionModel historyFooter = new PositionModel();
			historyFooter.name = "footer";
			resultAdapter.add(historyFooter);
		}
		resultList.setAdapter(resultAdapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_getendosition);
		initViews();
		bindListeners();
		searchInput.setHint("目的地查询");
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	/**
	 * Each call builds a new query and PoiSearch, replacing the query field. It asks for page 0
	 * with 20 items, so at most the first 20 matches come back, with an empty city argument.
	 */
	public void searchPoi(String searchKey) {
		searchIcon.setImageResource(R.drawable.loading_animation);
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
		searchIcon.setImageResource(R.drawable.delete);
		// Only 1000 is treated as success; any other code goes to the errorCode branch.
		if (rcode == 1000) {
			// A null result, a null query, or a null or empty POI list all count as "no results"
			// and send emptyCode.
			if (result != null && result.getQuery() != null && result.getPois() != null && result.getPois().size() > 0) {
				List<PoiItem> poiList = result.getPois();
				Logger.verbose(getClass().getSimpleName()+": POI搜索位置: ",poiList.toString());
				// A fresh list replaces the previous one, so the old results are dropped rather
				// than appended.
				positions = new ArrayList<PositionModel>();
				for (int i = 0; i < poiList.size(); i++) {
					PoiItem poiItem = poiList.get(i);
					// POIs with an empty snippet are skipped. For example, 20 POIs with 3 empty
					// snippets give 17 rows. If all are skipped, positions is empty, but control
					// still goes to EndPositionInitTask rather than emptyCode.
					if (!poiItem.getSnippet().equals("")) {
						PositionModel positionModel =new PositionModel();
						positionModel.name = poiItem.getTitle();
						positionModel.aMapLat = poiItem.getLatLonPoint().getLatitude();
						positionModel.aMapLon = poiItem.getLatLonPoint().getLongitude();
						positionModel.address = poiItem.getSnippet();
						positions.add(positionModel);
					}
				}
				// The callback may arrive off the UI thread, so list updates are posted through
				// runOnUiThread.
				runOnUiThread(new EndPositionInitTask(this));
				return ;
			} else {
				Logger.debug(getClass().getSimpleName()+": POI搜索: ", "没有结果");
				handler5.sendEmptyMessage(emptyCode);
				return ;
			}
		} else {
			Logger.debug(getClass().getSimpleName()+": POI搜索: ", "rCode错误:" + rcode);
			handler5.sendEmptyMessage(errorCode);
			return ;
		}
	}

}
