package com.alnevex.nutil.gcipush;

import android.app.Application;
import android.content.Intent;

import com.alnevex.nutil.net.JsonCallback;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import stubs.server.PushStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Starting GciPushService connects the push client to the push server (PushStandIn, through xxt.push.host/port),
 * sends the heartbeat, and hands the server's packets on: a reply answers the request that waits for it, and every
 * message reaches the listener. The local socket server beside it runs with its stand-in shadow
 * (robolectric.properties: the host has no unix domain sockets). One test: the service, its threads and PushClient
 * start once per process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GciPushServiceTest {

	@Test
	public void serviceBeatsAndHandsOnServerPackets() throws Exception {
		PushStandIn.start();
		try {
			Intent start = new Intent().putExtra("DeBug", true);
			// Flags 0, start id 1.
			Robolectric.buildService(GciPushService.class, start).create().startCommand(0, 1);
			// Polls up to 150 × 100 ms = 15 s for the first packet to arrive.
			for (int i = 0; i < 150 && PushStandIn.received().isEmpty(); i++) Thread.sleep(100);
			JsonObject beat = PushStandIn.received().get(0);
			assertEquals("Breath", beat.get("command").getAsString());
			assertEquals(11, beat.get("subType").getAsInt());

			final LinkedBlockingQueue<String> messages = new LinkedBlockingQueue<String>();
			// Messages go into a queue so this thread can wait on them.
			PushClient.getInstance().setListener(messages::add);
			assertTrue(PushStandIn.send("Notice", "2路改道通知"));
			String message;
			do { // the reply to the first heartbeat may come first
				message = messages.poll(5, TimeUnit.SECONDS);
			} while (message != null && message.contains("\"Breath\""));
			assertNotNull("no message reached the listener", message);
			assertTrue(message, message.contains("\"Notice\"") && message.contains("2路改道通知"));

			final LinkedBlockingQueue<String> answered = new LinkedBlockingQueue<String>();
			PushMessage request = new PushMessage();
			request.command = "Breath";
			// Same command and subtype as the heartbeat; the reply is matched to this request by
			// its tag.
			assertTrue(PushClient.getInstance().send(request, (byte) 11, new JsonCallback<PushMessage>() {
				@Override
				public void onResult(PushMessage data, String requestTag) {
					answered.add(requestTag + " " + data.command);
				}
			}));
			// the callback gets the reply parsed as the type it is declared for
			String tag = answered.poll(5, TimeUnit.SECONDS);
			// The tag is the command followed by a positive sequence number, e.g. Breath1 or
			// Breath2.
			assertTrue("the reply answered no request: " + tag, tag != null && tag.matches("Breath[1-9]\\d* Breath"));
		} finally {
			// Client and server are stopped even when a check fails, since there is one PushClient
			// per process.
			PushClient.getInstance().stop();
			PushStandIn.stop();
		}
	}
}
