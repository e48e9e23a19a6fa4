/*
 * Starts each fetch on a new thread, so the callback runs off the calling thread.
 */
package mobile.com.cn.ui.thirdLogin;

import com.google.gson.Gson;

public class HttpsTextFetcher {

	public static Gson gson = new Gson();

	public void fetch(String url, ResultCallback<String> callback) {
		new Thread(new FetchTask(this, url, callback)).start();
	}
}
