package com.alnevex.nutil.imagecache;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.alnevex.nutil.comm.DigestUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An image is downloaded once, recorded in the image table under the digest of its address, and
 * handed to the callback as a bitmap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCacheManagerTest {

	static class Loaded extends ImageLoadCallback {
		final CountDownLatch done = new CountDownLatch(1);
		Bitmap bitmap;

		@Override
		public void onLoaded(Bitmap bitmap, String url) {
			this.bitmap = bitmap;
			done.countDown();
		}
	}

	@Test
	public void downloadsRecordsAndDelivers() throws Exception {
		Bitmap source = Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888);
		source.eraseColor(Color.RED);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		source.compress(Bitmap.CompressFormat.PNG, 100, png);
		final byte[] bytes = png.toByteArray();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/m/bus.png", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				ex.sendResponseHeaders(200, bytes.length);
				OutputStream out = ex.getResponseBody();
				out.write(bytes);
				out.close();
			}
		});
		server.start();
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/m/bus.png";
			Loaded callback = new Loaded();
			ImageCacheManager.getInstance(RuntimeEnvironment.getApplication()).requestImage(url, callback);
			for (int i = 0; i < 250 && callback.done.getCount() > 0; i++) {
				shadowOf(Looper.getMainLooper()).idle();
				callback.done.await(20, TimeUnit.MILLISECONDS);
			}
			assertEquals(16, callback.bitmap.getWidth());
			assertEquals(Color.RED, callback.bitmap.getPixel(3, 3));

			String id = DigestUtil.digest(url.getBytes());
			assertEquals(40, id.length());
			List<ImageCacheModel> rows = ImageDatabase.getInstance(RuntimeEnvironment.getApplication()).query(null);
			assertEquals(1, rows.size());
			assertEquals(id, rows.get(0).ID);
			assertTrue(new File(rows.get(0).ImagePath).exists());
			assertEquals(1.0, rows.get(0).Zoom, 0.0001);
		} finally {
			server.stop(0);
		}
	}
}
