/*
 * Serves a fixed 50000-byte body at /img/a.jpg, and 404 for any other path, from a JDK HttpServer
 * on a free loopback port, then starts FileDownloader against it with a Recorder as listener. The
 * Recorder's latch opens on the first completion or error, which lets the test thread wait for the
 * downloader's callbacks. Each test then checks that an error message was set and that the target
 * file does not exist.
 */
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * FileDownloader's error paths against a local HTTP server: a missing file and a cancelled download report an
 * error and leave no file. (A complete download is followed in SplashDownloadServiceTest and ControlActivityTest.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileDownloaderTest {

	private HttpServer server;
	/**
	 * Response body for /img/a.jpg; only its length is used.
	 */
	private final byte[] body = new byte[50000];

	static class Recorder extends DownloadListener {
		/**
		 * Counted down by onComplete or by onError, so await returns as soon as either has fired.
		 */
		final CountDownLatch done = new CountDownLatch(1);
		final List<Integer> progress = new ArrayList<Integer>();
		String error;
		/**
		 * Stays -1 unless onComplete runs, which tells a completion apart from an error.
		 */
		long actual = -1;

		@Override
		public void onProgress(int p) {
			progress.add(p);
		}

		@Override
		public void onComplete(String url, String path, long targetSize, long actualSize) {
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
		// Port 0 lets the system pick a free port; url reads it back from the bound address.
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
					// A response length of -1 means the 404 is sent with no body.
					ex.sendResponseHeaders(404, -1);
					ex.close();
				}
			}
		});
		server.start();
	}

	@After
	public void tearDown() {
		// Stops at once, with no delay for exchanges that are still open.
		server.stop(0);
	}

	private String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	@Test
	public void missingFileReportsError() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Recorder r = new Recorder();
		new FileDownloader(url("/none.jpg"), "img/none.jpg", context).start(r);
		assertTrue(r.done.await(10, TimeUnit.SECONDS));
		assertTrue(r.error != null);
		// No completion was reported, and FileStorage maps the relative path to the file that must
		// not exist.
		assertEquals(-1, r.actual);
		assertFalse(new File(FileStorage.getFilePath(context, "img/none.jpg")).exists());
	}

	@Test
	public void cancelledDownloadReportsError() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Recorder r = new Recorder();
		FileDownloader d = new FileDownloader(url("/img/a.jpg"), "img/c.jpg", context);
		// Cancelled before start, so the download must end in an error, with no onProgress call
		// and no file written.
		d.setCancelled(true);
		d.start(r);
		assertTrue(r.done.await(10, TimeUnit.SECONDS));
		assertTrue(r.error != null);
		assertEquals(Arrays.asList(), r.progress);
		assertFalse(new File(FileStorage.getFilePath(context, "img/c.jpg")).exists());
	}
}
