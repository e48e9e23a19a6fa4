package com.alnevex.nutil.download;

import android.app.Application;
import android.content.Context;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * FileDownloader against a local HTTP server: start, progress, complete with both sizes, errors
 * and cancelling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileDownloaderTest {

	private HttpServer server;
	private final byte[] body = new byte[50000];

	static class Recorder extends DownloadListener {
		final CountDownLatch done = new CountDownLatch(1);
		final List<Integer> progress = new ArrayList<Integer>();
		String startPath, completePath, error;
		long target = -1, actual = -1;

		@Override
		public void onStart(String url, String path) {
			startPath = path;
		}

		@Override
		public void onProgress(int p) {
			progress.add(p);
		}

		@Override
		public void onComplete(String url, String path, long targetSize, long actualSize) {
			completePath = path;
			target = targetSize;
			actual = actualSize;
			done.countDown();
		}

		@Override
		public void onError(String url, String msg) {
			error = msg;
			done.countDown();
		}
	}

	@Before
	public void setUp() throws IOException {
		for (int i = 0; i < body.length; i++) body[i] = (byte) i;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				if (ex.getRequestURI().getPath().equals("/img/a.jpg")) {
					ex.sendResponseHeaders(200, body.length);
					OutputStream out = ex.getResponseBody();
					out.write(body);
					out.close();
				} else {
					ex.sendResponseHeaders(404, -1);
					ex.close();
				}
			}
		});
		server.start();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	@Test
	public void downloadsToAppStorage() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Recorder r = new Recorder();
		new FileDownloader(url("/img/a.jpg"), "img/splash.jpg", context).start(r);
		assertTrue(r.done.await(10, TimeUnit.SECONDS));

		String path = FileStorage.getFilePath(context, "img/splash.jpg");
		assertTrue(new File(path).isAbsolute());
		assertEquals(path, r.startPath);
		assertEquals(path, r.completePath);
		assertEquals(body.length, r.target);
		assertEquals(body.length, r.actual);
		assertEquals(Integer.valueOf(100), r.progress.get(r.progress.size() - 1));
		assertArrayEquals(body, Files.readAllBytes(new File(path).toPath()));
		assertEquals(path, DownloadPathResolver.getPath(context, "img/splash.jpg"));
	}

	@Test
	public void missingFileReportsError() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Recorder r = new Recorder();
		new FileDownloader(url("/none.jpg"), "img/none.jpg", context).start(r);
		assertTrue(r.done.await(10, TimeUnit.SECONDS));
		assertTrue(r.error != null);
		assertEquals(-1, r.actual);
		assertFalse(new File(FileStorage.getFilePath(context, "img/none.jpg")).exists());
	}

	@Test
	public void cancelledDownloadReportsError() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Recorder r = new Recorder();
		FileDownloader d = new FileDownloader(url("/img/a.jpg"), "img/c.jpg", context);
		d.setCancelled(true);
		d.start(r);
		assertTrue(r.done.await(10, TimeUnit.SECONDS));
		assertTrue(r.error != null);
		assertEquals(Arrays.asList(), r.progress);
		assertFalse(new File(FileStorage.getFilePath(context, "img/c.jpg")).exists());
	}
}
