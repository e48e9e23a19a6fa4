/*
 * Builds the search screen and attaches listener classes to it. Those classes reach back into the
 * package-private fields, so the edit box, searchType, lists, adapters and handlers are shared
 * with them. History and results share one list and one adapter: searchListView and searchAdapter
 * are only second names for the result ones.
 */
package mobile.com.cn.ui.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.adapter.SearchAllAdapter;
import mobile.com.cn.ui.bus.http.response.ResponseBusSearch;
import mobile.com.cn.ui.http.GsonHttpResponseHandler;

/**
 * Search for lines and stations by name; "search_type" 2 searches the water bus, anything else the
 * bus. An empty box shows the search history.
 */
public class SearchActivity extends AppActivity {

	private RelativeLayout backLayout;
	private Button searchButton;
	EditText searchEditText;
	// 1:公交 2:水巴
	int searchType;
	// 结果与历史共用同一个列表
	ListView resultListView, searchListView;
	SearchAllAdapter resultAdapter, searchAdapter;
	private SearchTextWatcher textWatcher;

	/**
	 * Created along with the field, so it exists before any search can be sent.
	 */
	GsonHttpResponseHandler<ResponseBusSearch> searchHandler = new BusSearchResponseHandler(this, new BusSearchTypeToken(this));
	AdapterView.OnItemClickListener itemClickListener = new SearchItemClickListener(this);

	private void findViews() {
		backLayout = (RelativeLayout) findView(R.id.custom_rela_left);
		titleText = (TextView) findView(R.id.custom_txt_left_side);
		searchEditText = (EditText) findView(R.id.search_et_name);
		searchButton = (Button) findView(R.id.search_btn_search);
		resultListView = (ListView) findView(R.id.search_lv_result);
		// This is an alias, not a second list; writing through either name changes the same view.
		searchListView = resultListView;
		backLayout.setVisibility(View.VISIBLE);
		// Depends on searchType, which is why onCreate reads the extra before calling findViews.
		titleText.setText(searchType == 2 ? "水巴搜索" : "公交搜索");
	}

	private void bindListeners() {
		backLayout.setOnClickListener(new FinishActivityListener(this));
		searchButton.setOnClickListener(new SearchButtonListener(this));
		textWatcher = new SearchTextWatcher(this);
		searchEditText.addTextChangedListener(textWatcher);
		searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_search);
		// If the extra is missing the value is 1, so the screen searches the bus.
		searchType = getIntent().getIntExtra("search_type", 1);
		findViews();
		resultAdapter = new SearchAllAdapter(resultListView, this);
		// The adapter must exist before bindListeners and the history call below, which work on
		// the list.
		searchAdapter = resultAdapter;
		// This must run before the history call below, which uses the textWatcher it creates;
		// before that, textWatcher is null.
		bindListeners();
		// 显示搜索历史
		textWatcher.afterTextChanged(searchEditText.getText());
	}
}
