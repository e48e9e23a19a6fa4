/*
 * onCreate reads the url, finds the views and takes every listener and both web clients from one
 * WebActivityClicks. Only after that does it set up the WebView and load the url. historyDepth,
 * errorView, progressBar and url are package-private so those helper classes can use them.
 * hideProgress and updateNavigation are the small hooks left for them to call.
 */
package mobile.com.cn.ui.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import mobile.com.cn.ui.R;
import mobile.com.cn.ui.js.UserInfoBridge;

/**
 * In-app browser for the "web_url" extra, titled with "web_name". Back goes through the page
 * history; the close button shows once more than one page has been opened.
 */
public class WebActivity extends AppActivity {

	WebView webView;
	// 加载失败时显示，点击重新加载
	View errorView;
	View progressBar;
	private TextView closeText;
	// 已打开的页面层数
	int historyDepth = 0;
	String url;
	private WebActivityClicks clicks;

	private void initViews() {
		initTitleBar();
		webView = (WebView) findView(R.id.web_wv_content);
		errorView = findView(R.id.web_rela_error);
		progressBar = findView(R.id.web_pb_progress);
		closeText = (TextView) findView(R.id.web_tv_close);
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.VISIBLE);
		// A missing extra gives null, which leaves the title empty.
		titleText.setText(getIntent().getStringExtra("web_name"));
	}

	private void bindListeners() {
		clicks = new WebActivityClicks(this);
		leftLayout.setOnClickListener(clicks.backClick);
		rightIcon.setOnClickListener(clicks.reloadClick);
		closeText.setOnClickListener(clicks.closeClick);
		errorView.setOnClickListener(clicks.retryClick);
	}

	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	private void initWebView() {
		WebSettings settings = webView.getSettings();
		// JavaScript must be on, or pages could not call the xxt bridge added below.
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setGeolocationEnabled(true);
		webView.setWebViewClient(clicks.webViewClient);
		webView.setWebChromeClient(clicks.webChromeClient);
		webView.setDownloadListener(clicks.downloadListener);
		webView.setOnKeyListener(clicks.keyListener);
		// 页面通过 window.xxt.getUserInfo() 获取用户信息
		webView.addJavascriptInterface(new UserInfoBridge(this), "xxt");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_web);
		url = getIntent().getStringExtra("web_url");
		initViews();
		// Must run before initWebView, which takes the clients from clicks; before it, clicks is
		// null.
		bindListeners();
		initWebView();
		// Loaded last, so the clients and the bridge already handle the first page.
		webView.loadUrl(url);
	}

	void hideProgress() {
		progressBar.setVisibility(View.GONE);
	}

	/**
	 * 打开了多个页面时显示关闭按钮
	 */
	void updateNavigation() {
		// For example, a historyDepth of 1 hides the button and 2 shows it. Nothing in this class
		// changes historyDepth, so it must be raised elsewhere before this is called.
		closeText.setVisibility(historyDepth > 1 ? View.VISIBLE : View.GONE);
	}
}
