/*
 * Shows a list of transfer results between a start and an end stop, all taken from the starting
 * intent. onCreate first builds the views and adapter, then wires the back button and list items
 * to a TranslateHolder. Only after that does it read the extras into the header texts and the
 * adapter. The three static keys name the extras this screen reads.
 */
package mobile.com.cn.ui.bus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnevex.nutil.base.BaseActivity;

import java.util.ArrayList;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.bus.adapter.BusTranslateAdapter;
import mobile.com.cn.ui.bus.model.BusTranslateModel;
import mobile.com.cn.ui.ui.activity.AppActivity;

public class TranslateActivity extends AppActivity {
	public static String TRANSLATE_LIST_EXTRA = "translateList";
	public static String START_NAME_EXTRA = "startname";
	public static String END_NAME_EXTRA = "endname";
	private TranslateHolder clickHelper;
	private ArrayList<BusTranslateModel> translateList;
	private String startName;
	private String endName;

	private RelativeLayout backLayout;
	private TextView leftTitle, startView, endView;
	private ListView resultList;
	private BusTranslateAdapter resultAdapter;
	private BaseActivity context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// context must be set before initViews, which passes it to BusTranslateAdapter.
		context = this;
		setContentView(R.layout.act_translate);
		initViews();
		// setupClick needs backLayout from initViews, and the item listener added below needs
		// clickHelper from setupClick, so this order must hold.
		setupClick();

		startName = getIntent().getStringExtra(START_NAME_EXTRA);
		endName = getIntent().getStringExtra(END_NAME_EXTRA);
		// The sender must put a parcelable ArrayList of BusTranslateModel under this key.
		translateList = getIntent().getParcelableArrayListExtra(TRANSLATE_LIST_EXTRA);
		startView.setText(startName);
		endView.setText(endName);

		resultAdapter.setItems(translateList);
		resultAdapter.addListener(clickHelper.itemListener);
	}

	private void setupClick() {
		clickHelper = new TranslateHolder(this);
		backLayout.setOnClickListener(clickHelper.closeListener);
	}

	private void initViews() {
		backLayout = (RelativeLayout) findView(R.id.custom_rela_left);
		leftTitle = (TextView) findView(R.id.custom_txt_left_side);
		resultList = (ListView) findView(R.id.search_lv_result);
		startView = (TextView) findView(R.id.translate_tv_start);
		endView = (TextView) findView(R.id.translate_tv_end);

		backLayout.setVisibility(View.VISIBLE);
		leftTitle.setVisibility(View.VISIBLE);
		leftTitle.setText("换乘查询");

		// The adapter is created with the ListView it fills and attached at once, so setItems in
		// onCreate can fill the list.
		resultAdapter = new BusTranslateAdapter(resultList, context);
		resultList.setAdapter(resultAdapter);
	}
}
