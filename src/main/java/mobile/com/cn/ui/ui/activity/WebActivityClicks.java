/*
 * Creates and holds the WebActivity's listeners, from click handlers to the web view and Chrome
 * clients, a download listener and a key listener, each given this object as owner.
 */
package mobile.com.cn.ui.ui.activity;

import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import mobile.com.cn.ui.BaseTask;

class WebActivityClicks {

    final WebActivity activity;


    WebActivityClicks(WebActivity owner) {
        this.activity = owner;
        downloadListener = new WebDownloadListener(this);
        // The WebActivity is also passed as the AppActivity whose right icon the reload handler
        // spins; the close handler overrides the spin and only finishes.
        reloadClick = new WebReloadClickListener(this, owner);
        closeClick = new WebCloseClickListener(this, owner);
        retryClick = new ReloadClickListener(this);
        backClick = new BackClickListener(this, owner);
        webViewClient = new PageWebViewClient(this);
        webChromeClient = new ProgressWebChromeClient(this);
        keyListener = new BackKeyListener(this);
    }

    DownloadListener downloadListener;

    android.view.View.OnClickListener reloadClick;
    android.view.View.OnClickListener closeClick;
    BaseTask retryClick;
    BaseTask backClick;
    WebViewClient webViewClient;
    WebChromeClient webChromeClient;
    View.OnKeyListener keyListener;
}
