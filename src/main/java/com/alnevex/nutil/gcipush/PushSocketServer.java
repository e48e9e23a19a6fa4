/*
 * Singleton thread that binds an Android local server socket named GCI_PUSH_SERVER and starts the
 * PushClient with a listener that ignores messages. It then accepts local clients forever. Only
 * the latest accepted socket is kept, and an older connected one is closed first. The single
 * ClientReader works on whatever clientSocket holds, shares receiveBuffer, and is started once.
 * context must be assigned before start().
 */
package com.alnevex.nutil.gcipush;

import android.content.Context;
import android.net.LocalServerSocket;
import android.net.LocalSocket;

public class PushSocketServer extends Thread {
	private static PushSocketServer instance = null;

	public static PushSocketServer getInstance() {
		if (instance == null) {
			instance = new PushSocketServer();
		}
		return instance;
	}

	private LocalServerSocket serverSocket = null;

	LocalSocket clientSocket = null;
	private Thread reader = new ClientReader(this);
	byte[] receiveBuffer = new byte[3];

	@Override
	public void run() {
		// If binding the socket fails, the thread ends without logging; a failure during one
		// accept is printed and the loop continues.
		try {
			serverSocket = new LocalServerSocket("GCI_PUSH_SERVER");
			// running is true at this point, so start connects to the backup address.
			PushClient.getInstance().start(running, context);
			PushClient.getInstance().setListener(new EmptyMessageListener(this));
			while (true) {
				try {
					LocalSocket socket = serverSocket.accept();
					if (clientSocket != null && clientSocket.isConnected()) {
						clientSocket.close();
					}
					clientSocket = socket;
					if (clientSocket != null) {
						clientSocket.setReceiveBufferSize(0);
						clientSocket.setSendBufferSize(0);
						// The reader starts only once; later connections are still served because
						// it reads clientSocket again on every loop.
						if (!reader.isAlive()) {
							reader.start();
						}
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		} catch (Exception ex) {

		}
	}

	private boolean running = true;
	Context context = null;
}
