/*
 * Worker body for a form POST. It reads the body object's declared fields by reflection into
 * name-value pairs. It posts them URL-encoded with the Apache HTTP client, using the transport's
 * charset and the given timeout, and reads the reply into one string. Both success and failure
 * call OnComplete first, then OnReponse or OnHttpError.
 */
package com.alnevex.nutil.http.transport;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

class FormPostTask implements Runnable
{
    final FormPostTransport transport;

    private final Object body;
    private final int timeout;
    private final String url;
    private final HttpCallback callback;

    FormPostTask(FormPostTransport transport, Object body, int timeout, String url, HttpCallback callback)
    {
        this.transport = transport;
        this.body = body;
        this.timeout = timeout;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {

            List formparams = new ArrayList();

            // Every non-empty declared field of the body becomes a form parameter
            for (Field field : body.getClass().getDeclaredFields()) {
                // Only fields declared on the body's own class are read, not inherited ones. Any
                // IllegalAccessException from field.get ends in the catch below as an HTTP error.
                Object value = field.get(body);
                // Null values and values whose text is empty are not sent.
                if (value != null && !"".equals(value.toString())) {
                    formparams.add(new BasicNameValuePair(field.getName(), value.toString()));
                }
            }

            HttpClient hc = new DefaultHttpClient();
            // The same timeout, in milliseconds, limits both connecting and waiting for data.
            hc.getParams().setIntParameter("http.socket.timeout", timeout);
            hc.getParams().setIntParameter("http.connection.timeout", timeout);
            HttpPost hp = new HttpPost(url);
            UrlEncodedFormEntity uefe = new UrlEncodedFormEntity(formparams, transport.getCharset());
            hp.setEntity(uefe);
            HttpResponse hr = hc.execute(hp);
            InputStream inStream = hr.getEntity().getContent();
            StringBuffer dataStream = new StringBuffer();
            InputStreamReader isr = new InputStreamReader(inStream);
            BufferedReader br = new BufferedReader(isr);
            String read = new String("");

            // readLine drops line breaks, so a multi-line reply is joined into one line.
            while ((read = br.readLine()) != null) {
                dataStream.append(read);
            }
            br.close();
            String resp = dataStream.toString();

            // Reports the status code that the server returned with the response.
            // OnComplete runs first, so the loading dialog closes before the response is
            // handled.
            if (this.callback != null) {
                this.callback.OnComplete();
                this.callback.OnReponse(hr.getStatusLine().getStatusCode(), resp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (this.callback != null) {
                this.callback.OnComplete();
                this.callback.OnHttpError(e);
            }
        }

    }
}
