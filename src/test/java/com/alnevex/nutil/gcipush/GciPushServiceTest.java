package com.alnevex.nutil.gcipush;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.DataInputStream;
import java.net.ServerSocket;
import java.net.Socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Starting GciPushService connects the push client to the push host (a local socket here) and
 * sends the heartbeat packet: marker 00 00 00 FF, 30 header bytes, JSON body. The local socket
 * server beside it is a stand-in (the host has no unix domain sockets).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowLocalServerSocket.class)
public class GciPushServiceTest {

	@Test
	public void serviceConnectsAndSendsHeartbeat() throws Exception {
		ServerSocket server = new ServerSocket(0);
		server.setSoTimeout(15000);
		System.setProperty("xxt.push.host", "127.0.0.1");
		System.setProperty("xxt.push.port", String.valueOf(server.getLocalPort()));
		try {
			Robolectric.buildService(GciPushService.class).create().startCommand(0, 1);
			Socket socket = server.accept();
			socket.setSoTimeout(15000);
			DataInputStream in = new DataInputStream(socket.getInputStream());
			byte[] header = new byte[34];
			in.readFully(header);
			assertEquals((byte) 0xFF, header[3]);
			int length = ((header[30] & 0xFF) << 24) | ((header[31] & 0xFF) << 16) | ((header[32] & 0xFF) << 8) | (header[33] & 0xFF);
			byte[] body = new byte[length];
			in.readFully(body);
			assertTrue(new String(body, "UTF-8").contains("\"Breath\""));
			socket.close();
		} finally {
			PushClient.getInstance().stop();
			server.close();
			System.clearProperty("xxt.push.host");
			System.clearProperty("xxt.push.port");
		}
	}
}
