package com.alnevex.nutil.gcipush;

import android.net.LocalServerSocket;
import android.net.LocalSocket;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;

/**
 * Stand-in for the local (unix domain) server socket, which the host cannot bind: it binds
 * nothing and no local client ever connects.
 */
@Implements(LocalServerSocket.class)
public class ShadowLocalServerSocket {

	@Implementation
	protected void __constructor__(String name) {
	}

	@Implementation
	protected LocalSocket accept() throws IOException {
		try {
			// Blocks the accepting thread until it is interrupted, then reports the socket as
			// closed.
			Thread.sleep(Long.MAX_VALUE);
		} catch (InterruptedException e) {
		}
		throw new IOException("closed");
	}
}
