/*
 * Starts a new JsonPostThread for each post and returns true right after starting it, so results
 * arrive only through the listener. The lock covers only creating and starting the thread.
 */
package com.alnevex.nutil.http.transport;

import com.alnevex.nutil.Logger;

public class JsonPostTransport  extends HttpTransport
{
    public JsonPostTransport()
    {
        super();
    }
    @Override
    synchronized public boolean send(final String server_url,final Object request_object,final HttpCallback listener,final int timeOut)
    {
        Logger.error("ThreadOK");
        final Thread thread = new JsonPostThread(this,server_url,request_object,listener,timeOut);
        thread.start();
        return true;
    }
}
