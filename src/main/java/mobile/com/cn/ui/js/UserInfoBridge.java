/*
 * Exposes getUserInfo to WebView JavaScript. It returns the SendParametes built for this context
 * and the current time, serialized to JSON by the shared Gson, and logs at error level on each
 * call.
 */
package mobile.com.cn.ui.js;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.alnevex.nutil.Logger;

import mobile.com.cn.ui.http.HttpConfig;
import mobile.com.cn.ui.http.query.SendParametes;

/**
 * 提供给html界面调用，获得用户信息
 *
 */
public class UserInfoBridge {
    Context context;

    public UserInfoBridge(Context c) {
        this.context = c;
    }

    @JavascriptInterface
    public String getUserInfo() {
        Logger.error("WTF","获取UserInfo");
        return HttpConfig.gson.toJson(SendParametes.getSendParametes(context,System.currentTimeMillis()));
    }
}
