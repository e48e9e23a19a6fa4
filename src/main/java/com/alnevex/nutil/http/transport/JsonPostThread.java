/*
 * Performs one JSON POST on its own thread. It serializes the body with the shared Gson, writes it
 * in the transport's charset, and reads the reply into a string along with the response code. When
 * the body is null, nothing is sent and the callback is never called. Success and any exception
 * both call OnComplete before OnReponse or OnHttpError.
 */
package com.alnevex.nutil.http.transport;

import com.alnevex.nutil.Logger;
import com.alnevex.nutil.comm.JsonHelper;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

class JsonPostThread extends Thread {
    final JsonPostTransport transport;
    private Object body;
    private HttpCallback callback;

    private int timeout;
    private String url;

    public JsonPostThread(final JsonPostTransport transport, final String server_url, final Object obj,
                          final HttpCallback listener, final int timeOut) {
        super();
        this.transport = transport;
        this.callback = listener;
        this.body = obj;
        this.timeout = timeOut;
        this.url = server_url;
    }

    @Override
    public void run() {
        Logger.error("ThreadStart");
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // 设置超时时间
            conn.setReadTimeout(timeout);
            conn.setConnectTimeout(timeout);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setInstanceFollowRedirects(true);
            conn.setRequestProperty("Content-Type", "application/json");
            if (body != null) {
                conn.connect();
                DataOutputStream out = new DataOutputStream(conn.getOutputStream());
                String strJson = JsonHelper.gson.toJson(body);
                out.write(strJson.getBytes(transport.getCharset()));
                out.flush();
                out.close();
                // getResponseCode waits for the reply. getInputStream then throws for an error
                // status such as 404, so those replies reach OnHttpError instead of OnReponse.
                int responseCode = conn.getResponseCode();
                InputStream inStream = conn.getInputStream();
                StringBuffer dataStream = new StringBuffer();
                InputStreamReader isr = new InputStreamReader(inStream);
                BufferedReader br = new BufferedReader(isr);
                String read = new String("");

                // readLine drops line breaks, so a multi-line reply comes back as one line.
                while ((read = br.readLine()) != null) {
                    dataStream.append(read);
                }
                String resp = dataStream.toString();
                Logger.error("HttpOK");
                if (this.callback != null) {
                    this.callback.OnComplete();
                    this.callback.OnReponse(responseCode, resp);
                }
            }
        } catch (Exception e) {
            if (this.callback != null) {
                this.callback.OnComplete();
                this.callback.OnHttpError(e);
            }
        }
    }
}
