package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the push server gcipush's PushClient connects to (xxt.push.host / xxt.push.port). It speaks the
 * client's packets: sync marker 00 00 00 FF, sequence (4 bytes, big-endian), business id (4), app id (12),
 * 2 bytes, type, subtype, flags, encoding, body length (4), then the JSON PushMessage {command, timestamp, payload}
 * (UTF-8 from the client, GB2312 to it). It answers each "Breath" with a packet of the same command and sequence,
 * records what it receives, and send() pushes a message to the connected client.
 */
public class PushStandIn {
    private static ServerSocket serverSocket;
    private static volatile Socket client;
    private static byte[] ids = "0000000000000000".getBytes(StandardCharsets.US_ASCII);
    private static int sequence = 0;
    private static final List<JsonObject> received = Collections.synchronizedList(new ArrayList<JsonObject>());

    /** Starts on a free port of 127.0.0.1, points xxt.push.host/xxt.push.port at it and returns the port. */
    public static synchronized int start() throws IOException {
        if (serverSocket != null) return serverSocket.getLocalPort();
        received.clear();
        serverSocket = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        final ServerSocket ss = serverSocket;
        daemon(() -> {
            while (!ss.isClosed()) {
                try {
                    final Socket s = ss.accept();
                    client = s;
                    daemon(() -> read(s));
                } catch (IOException e) {
                    return;
                }
            }
        });
        System.setProperty("xxt.push.host", "127.0.0.1");
        System.setProperty("xxt.push.port", String.valueOf(serverSocket.getLocalPort()));
        return serverSocket.getLocalPort();
    }

    public static synchronized void stop() {
        try {
            if (serverSocket != null) serverSocket.close();
            if (client != null) client.close();
        } catch (IOException ignored) {
        }
        serverSocket = null;
        client = null;
    }

    /** Each packet received: {command, timestamp, payload, sequence, subType}. */
    public static List<JsonObject> received() {
        synchronized (received) { return new ArrayList<JsonObject>(received); }
    }

    /** Pushes a message packet to the connected client; false when no client is connected. */
    public static boolean send(String command, String payload) {
        JsonObject m = new JsonObject();
        m.addProperty("command", command);
        m.addProperty("timestamp", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        m.addProperty("payload", payload);
        synchronized (PushStandIn.class) {
            return write(++sequence, (byte) 1, m);
        }
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "stand-in-push");
        t.setDaemon(true);
        t.start();
    }

    private static void read(Socket s) {
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            byte[] marker = new byte[4], header = new byte[30];
            while (true) {
                // Slides byte by byte to the marker 00 00 00 FF, as the client's PacketReceiver does.
                System.arraycopy(marker, 1, marker, 0, 3);
                marker[3] = in.readByte();
                if (marker[0] != 0 || marker[1] != 0 || marker[2] != 0 || marker[3] != (byte) 0xFF) continue;
                marker[3] = 0;
                in.readFully(header);
                long seq = number(header, 0, 4);
                int length = (int) number(header, 26, 30);
                byte[] body = new byte[Math.max(length, 0)];
                in.readFully(body);
                synchronized (PushStandIn.class) {
                    System.arraycopy(header, 4, ids, 0, 16);
                }
                JsonObject m = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject rec = m.deepCopy();
                rec.addProperty("sequence", seq);
                rec.addProperty("subType", header[23]);
                received.add(rec);
                if ("Breath".equals(m.get("command").getAsString())) {
                    m.addProperty("timestamp", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
                    synchronized (PushStandIn.class) {
                        write(seq, header[23], m);
                    }
                }
            }
        } catch (Exception e) {
            // The client went away.
        }
    }

    private static boolean write(long seq, byte subType, JsonObject message) {
        Socket s = client;
        if (s == null) return false;
        byte[] body = message.toString().getBytes(Charset.forName("GB2312"));
        byte[] pack = new byte[34 + body.length];
        pack[3] = (byte) 0xFF;
        put(pack, seq, 4, 8);
        System.arraycopy(ids, 0, pack, 8, 16);
        pack[25] = 0x01;
        pack[26] = 0x02;
        pack[27] = subType;
        put(pack, body.length, 30, 34);
        System.arraycopy(body, 0, pack, 34, body.length);
        try {
            OutputStream out = s.getOutputStream();
            out.write(pack);
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static long number(byte[] b, int from, int to) {
        long v = 0;
        for (int i = from; i < to; i++) v = (v << 8) | (b[i] & 0xFF);
        return v;
    }

    private static void put(byte[] b, long v, int from, int to) {
        for (int i = to - 1; i >= from; i--, v >>= 8) b[i] = (byte) v;
    }
}
