/*
 * Sends each form post on a new thread that runs FormPostTask, and send returns true once that
 * thread has started. If starting fails, send calls the listener's OnComplete, logs the error and
 * returns false.
 */
package com.alnevex.nutil.http.transport;

import android.util.Log;

import com.google.gson.Gson;

public class FormPostTransport extends HttpTransport {
    /**
     * The most recently started worker. Each send replaces it.
     */
    public Thread worker = null;
    Gson gson= new Gson();
    public FormPostTransport() {
        super();
    }

    @Override
    public boolean send( String server_url,  Object value,  HttpCallback listener,  int timeout) {
        boolean state = false;
        try {
            worker = new Thread(new FormPostTask(this,value,timeout,server_url,listener));
            worker.start();
            state = true;
        } catch (Exception e) {
            state = false;
            listener.OnComplete();
            Log.e("错误", e.toString());
        }
        return state;
    }
}
