/*
 * Hooks around a socket exchange. Only onRead, which consumes the input stream, must be
 * implemented, and the other hooks do nothing by default.
 */
package com.alnevex.nutil.net;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

public abstract class StreamCallback{
	public void onStart(){}
	public void onConnected(Socket socket){}
    public void onSent(byte[] bytesSent){}
    
    public abstract void onRead(InputStream in)throws IOException;
    public void onFinish(){}
}
