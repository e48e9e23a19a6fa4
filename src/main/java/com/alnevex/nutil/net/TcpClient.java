package com.alnevex.nutil.net;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 长连接客户端: connect() opens the socket on a reader thread that hands the input stream to the
 * StreamCallback, and starts the SendWorker (re-sends queued requests) and the PendingMonitor
 * (re-queues requests unanswered after 5 s). send() writes a request to the socket at once.
 */
public class TcpClient {

	final String host;
	final int port;
	StreamCallback streamCallback;

	boolean running = false;
	boolean closed = true;
	Object lock = new Object();
	Socket socket = null;
	/** 待发送(重发)队列 */
	LinkedList<PendingRequest> pendingQueue = new LinkedList<PendingRequest>();
	/** 已发送等待应答的队列 */
	List<PendingRequest> sentQueue = Collections.synchronizedList(new ArrayList<PendingRequest>());

	public TcpClient(String host, int port) {
		this.host = host;
		this.port = port;
	}

	public void setStreamCallback(StreamCallback callback) {
		this.streamCallback = callback;
	}

	public void connect() {
		// connect() does not check running, so calling it twice starts a second set of threads.
		running = true;
		closed = false;
		// socket is set by this thread only after it connects, so send() throws until then.
		new Thread(new SocketReader(this)).start();
		new Thread(new SendWorker(this)).start();
		new Thread(new PendingMonitor(this)).start();
	}

	public void disconnect() {
		running = false;
		// Closing the socket makes the reader's blocking read throw, which ends the reader thread.
		closed = true;
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (IOException e) {
		}
	}

	/**
	 * 发送请求; throws IOException while no connection is open. A request with a callback waits in
	 * sentQueue for its reply.
	 */
	public void send(PendingRequest request) throws IOException {
		// A local copy, so the check and the write use the same socket.
		Socket s = socket;
		if (closed || s == null || !s.isConnected()) {
			throw new IOException("未连接");
		}
		// 有回调的请求进入应答队列, so that the reply (found by its tag) reaches the callback
		if (request.callback != null && !sentQueue.contains(request)) {
			request.timestamp = System.currentTimeMillis();
			sentQueue.add(request);
		}
		// Keeps the bytes of two requests from interleaving on the stream.
		synchronized (this) {
			OutputStream out = s.getOutputStream();
			out.write(request.body);
			out.flush();
		}
		if (streamCallback != null) {
			streamCallback.onSent(request.body);
		}
	}

	/**
	 * 查找并移出等待应答的请求
	 *
	 * @return the sent request with this tag, or null.
	 */
	public PendingRequest findRequest(String tag) {
		// Taken in the order lock, then sentQueue. Other code holding both must use the same order
		// to avoid deadlock.
		synchronized (lock) {
			synchronized (sentQueue) {
				for (int i = 0; i < sentQueue.size(); i++) {
					// Every queued request needs a non-null tag.
					if (sentQueue.get(i).tag.equals(tag)) {
						// Removing the request means each reply reaches its callback only once.
						return sentQueue.remove(i);
					}
				}
			}
		}
		return null;
	}
}
