package com.alnevex.nutil.imagecache;

import android.app.Application;
import android.graphics.Bitmap;

import com.alnevex.nutil.comm.DigestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;

import mobile.com.cn.ui.AppRun;
import mobile.com.cn.ui.CoreRun;
import stubs.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * An image is downloaded, recorded in the image table under the digest of its address, and handed to the callback
 * as a bitmap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageCacheManagerTest {

	static class Loaded extends ImageLoadCallback {
		/**
		 * Volatile so that the test thread, which polls it in waitFor, sees the value onLoaded
		 * stores.
		 */
		volatile Bitmap bitmap;

		@Override
		public void onLoaded(Bitmap bitmap, String url) {
			this.bitmap = bitmap;
		}
	}

	@Test
	public void downloadsRecordsAndDelivers() throws Exception {
		CoreRun.freshApp(); // no image table of an earlier test left
		String url = StandInServer.baseUrl() + "/xxt_img/m_bus.png";
		Loaded callback = new Loaded();
		ImageCacheManager.getInstance(RuntimeEnvironment.getApplication()).requestImage(url, callback);
		assertTrue(AppRun.waitFor(() -> callback.bitmap != null, 5000));
		// The served m_bus.png decodes to a bitmap 64 pixels wide.
		assertEquals(64, callback.bitmap.getWidth());

		List<ImageCacheModel> rows = ImageDatabase.getInstance(RuntimeEnvironment.getApplication()).query(null);
		// Exactly one row, because freshApp left no earlier table; it is keyed by DigestUtil's
		// digest of the URL bytes, points at a file that exists, and has Zoom 1.0.
		assertEquals(1, rows.size());
		assertEquals(DigestUtil.digest(url.getBytes()), rows.get(0).ID);
		assertTrue(new File(rows.get(0).ImagePath).exists());
		assertEquals(1.0, rows.get(0).Zoom, 0.0001);
	}
}
