/*
 * Runnable that performs an HTTPS GET on a URL, reads the whole body as text and reports it
 * through a ResultCallback. Any exception from opening, connecting or reading goes to onError
 * instead of being thrown.
 */
package mobile.com.cn.ui.thirdLogin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import com.alnevex.nutil.Logger;

class FetchTask implements Runnable {
	final HttpsTextFetcher owner;
	private final String url;
	private final ResultCallback callback;

	FetchTask(HttpsTextFetcher owner, String url, ResultCallback callback) {
		this.owner = owner;
		this.url = url;
		this.callback = callback;
	}

	@Override
	public void run() {
		try {
			URL getUrl = new URL(url);
			// The cast only works for https URLs; an http URL yields a ClassCastException, which
			// the catch passes to onError.
			HttpsURLConnection connection = (HttpsURLConnection) getUrl
					.openConnection();
			// 设置是否向HttpURLConnection输出
			connection.setDoOutput(false);
			connection.setDoInput(true);
			connection.connect();
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					connection.getInputStream()));
			StringBuffer buffer = new StringBuffer();
			String line = null;
			// readLine strips line terminators, so a body of "a\nb" arrives as "ab".
			while ((line = reader.readLine()) != null) {
				buffer.append(line);
			}

			Logger.info("WTF", url + ":" + buffer.toString());
			callback.onSuccess(buffer.toString());
		} catch (Exception e) {
			callback.onError(e);
		}
	}
}
