/*
 * Process-wide push client. start opens a TcpClient to the primary or backup address, attaches a
 * PacketReceiver to parse replies, and launches the BreathTask heartbeat thread; stop disconnects
 * and clears running, which ends both loops. send frames a PushMessage as JSON behind a 34-byte
 * header. It queues it as a PendingRequest tagged with the command and its per-command counter,
 * which PacketHandler later uses to find the request. start does nothing while a connection
 * exists, so stop must come first before reconnecting.
 */
package com.alnevex.nutil.gcipush;

import android.content.Context;

import com.google.gson.Gson;
import com.alnevex.nutil.net.ByteUtils;
import com.alnevex.nutil.net.JsonCallback;
import com.alnevex.nutil.net.PendingRequest;
import com.alnevex.nutil.net.StreamCallback;
import com.alnevex.nutil.net.TcpClient;

import java.text.SimpleDateFormat;
import java.util.HashMap;

public class PushClient {
	private PushClient() {
	}

	private static PushClient instance;

	/**
	 * Returns 0 the first time a command is seen, then 1, 2 and so on; three Breath sends get 0, 1
	 * and 2. The value becomes the packet sequence and part of the request tag.
	 */
	private int nextCount(String command) {
		int count = 0;
		if (this.counters.containsKey(command)) {
			count = this.counters.get(command).intValue();
			count++;
		}
		counters.put(command, count);
		return count;
	}

	public static PushClient getInstance() {
		if (instance == null) {
			instance = new PushClient();
		}
		return instance;
	}

	TcpClient connection = null;
	/**
	 * Host and port come from system properties when these are set, otherwise from the defaults
	 * here.
	 */
	private String serverHost = System.getProperty("xxt.push.host", "203.0.113.10");
	private int serverPort = Integer.getInteger("xxt.push.port", 6379);
	/**
	 * The backup entries read the same property keys as the primary ones, so setting those keys
	 * replaces both addresses.
	 */
	private String backupHost = System.getProperty("xxt.push.host", "203.0.113.11");
	private int backupPort = Integer.getInteger("xxt.push.port", 8007);

	Gson gson = new Gson();

	/**
	 * Shared with BreathTask and PacketReceiver, whose loops run only while this is true.
	 */
	boolean running = true;
	private long sequence = 1;

	MessageListener listener = null;

	private HashMap<String, Integer> counters = new HashMap<String, Integer>();

	/**
	 * Returns false when serialization, id padding or the connection send throws. requireAck is
	 * stored as awaitingReply, and send always passes false.
	 */
	private boolean sendPacket(PushMessage message, byte subType,
			boolean requireAck, JsonCallback<?> callback) {
		boolean success = true;
		try {
			String json = this.gson.toJson(message);
			byte[] body = json.getBytes("utf-8");

			// Header layout: bytes 0-3 hold the marker 00 00 00 FF, 4-7 the sequence, 8-11 the
			// business id, 12-23 the app id, 24-25 extra, 26 type, 27 sub-type, 28 flags, 29
			// encoding and 30-33 the body length. The UTF-8 JSON follows, so a 50-byte body gives
			// an 84-byte packet.
			byte[] pack = new byte[34 + body.length];
			byte[] businessIdBytes = PushConfig.getInstance()
					.getBusinessIdBytes(context);
			byte[] appIdBytes = PushConfig.getInstance()
					.getAppIdBytes(context);
			int count = this.nextCount(message.command);

			pack[0] = 0x00;
			pack[1] = 0x00;
			pack[2] = 0x00;
			pack[3] = (byte) 0xFF;

			ByteUtils.longToBytes(pack, count, 4, 8);// 设置包序号
			System.arraycopy(businessIdBytes, 0, pack, 8, 4);
			System.arraycopy(appIdBytes, 0, pack, 12, 12);

			// Bytes 24-25 and 26 land in the receiver's extra and type fields; type is always 1
			// here.
			pack[24] = 0x00;
			pack[25] = 0x01;

			pack[26] = 0x01;
			pack[27] = subType;
			pack[28] = 0x00;
			pack[29] = 0x00;
			ByteUtils.longToBytes(pack, body.length, 30, 34);// 设置包体长度
			System.arraycopy(body, 0, pack, 34, body.length);

			PendingRequest request = new PendingRequest();
			request.awaitingReply = requireAck;
			request.callback = callback;
			request.body = pack;
			// Uses the same key format that PacketHandler rebuilds from a reply's command and
			// sequence.
			request.tag = message.command + count;
			connection.send(request);
		} catch (Exception ex) {
			success = false;
		}
		return success;
	}

	/**
	 * Registered on each new connection in start, so incoming bytes reach PacketReceiver.onRead.
	 */
	private StreamCallback responseHandler = new PacketReceiver(this);
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

	public void setListener(MessageListener listener) {
		this.listener = listener;
	}

	/**
	 * A Thread can be started only once, so start creates a new one when the previous one has ended.
	 */
	private Thread breathThread = new Thread(new BreathTask(this));

	Context context = null;

	/**
	 * connectBackup selects the backup address. The context is stored even when a connection
	 * already exists, and the id lookups use it while sending and receiving.
	 */
	public synchronized void start(boolean connectBackup, Context context) {
		this.context = context;
		if (connection == null) {
			if (connectBackup) {
				connection = new TcpClient(backupHost, backupPort);
			} else {
				connection = new TcpClient(serverHost, serverPort);
			}
			connection.setStreamCallback(responseHandler);
			connection.connect();
			running = true;
			try {
				// Keeps a single heartbeat thread: a new one is created only once the previous one
				// has ended.
				if (!breathThread.isAlive()) {
					breathThread = new Thread(new BreathTask(this));
					breathThread.start();
				}
			} catch (Exception ex) {

			}
		}
	}

	public boolean send(PushMessage message, byte subType, JsonCallback<?> callback) {
		return this.sendPacket(message, subType, false, callback);
	}

	/**
	 * Clearing connection lets the next start build a fresh TcpClient; running is cleared only
	 * when a connection existed.
	 */
	public synchronized void stop() {
		if (connection != null) {
			connection.disconnect();
			running = false;
		}
		connection = null;
	}
}
