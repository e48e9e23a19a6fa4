/*
 * Asks the native JniClient to sign a token together with its cached result.
 */
package mobile.com.cn.ui.http;

import android.content.Context;

import gci.com.cn.ui.JniClient;

public class SignUtil {
    public static String getSign(Context context, String token) {
        JniClient client = JniClient.getInstance(context);
        return client.getSignData(token, client.getCachedResult());
    }
}
