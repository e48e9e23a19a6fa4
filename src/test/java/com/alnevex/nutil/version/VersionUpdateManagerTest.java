package com.alnevex.nutil.version;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.res.IdRes;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The update prompt: "立即更新" downloads the new apk from the server and asks to install it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VersionUpdateManagerTest {

	public static class HostActivity extends BaseActivity {
	}

	@Test
	public void optionalUpdateDownloadsAndInstalls() throws Exception {
		final byte[] apk = new byte[20000];
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/app.apk", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				ex.sendResponseHeaders(200, apk.length);
				OutputStream out = ex.getResponseBody();
				out.write(apk);
				out.close();
			}
		});
		server.start();
		try {
			BaseActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
			UpdateInfo info = new UpdateInfo();
			info.versionName = "9.9";
			info.apkName = "xxt";
			info.releaseNotes = "修复问题";
			info.downloadUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk";

			assertTrue(VersionUpdateManager.getInstance().promptUpdate(activity, info));
			shadowOf(Looper.getMainLooper()).idle();
			Dialog prompt = ShadowDialog.getLatestDialog();
			assertTrue(prompt.getWindow().findViewById(IdRes.dialog_btn_left).performClick());

			Intent install = null;
			for (int i = 0; i < 200 && install == null; i++) {
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idle();
				install = shadowOf(activity).getNextStartedActivity();
			}
			assertNotNull(install);
			assertEquals(Intent.ACTION_VIEW, install.getAction());
			assertEquals("application/vnd.android.package-archive", install.getType());
			File file = new File(install.getData().getPath());
			assertTrue(file.getName().endsWith(".apk"));
			assertEquals(apk.length, file.length());
		} finally {
			server.stop(0);
		}
	}
}
