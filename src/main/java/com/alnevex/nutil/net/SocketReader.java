/*
 * Runs on TcpClient's reader thread. It connects within 10 s, publishes the socket to the client,
 * and lets the callback read until onRead returns. Failures are swallowed, and on every exit from
 * the try the client is marked closed, its socket is closed and onFinish is called.
 */
package com.alnevex.nutil.net;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Opens the connection of a TcpClient and reads from it until it ends.
 */
class SocketReader implements Runnable {

	final TcpClient client;

	SocketReader(TcpClient client) {
		this.client = client;
	}

	@Override
	public void run() {
		StreamCallback callback = client.streamCallback;
		callback.onStart();
		try {
			Socket socket = new Socket();
			socket.connect(new InetSocketAddress(client.host, client.port), 10000);
			client.socket = socket;
			callback.onConnected(socket);
			callback.onRead(socket.getInputStream());
		} catch (Exception e) {
		} finally {
			client.closed = true;
			try {
				if (client.socket != null) {
					client.socket.close();
				}
			} catch (Exception e) {
			}
			callback.onFinish();
		}
	}
}
