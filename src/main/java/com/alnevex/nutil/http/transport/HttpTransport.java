/*
 * Base for transports that send a body to a URL with a timeout and report to a callback. The
 * charset, UTF-8 unless a subclass changes it, encodes the body.
 */
package com.alnevex.nutil.http.transport;

public abstract class HttpTransport {
    protected String charset = "UTF-8";

    public HttpTransport() {
    }

    public String getCharset() {
        return this.charset;
    }

    public abstract boolean send(String url, Object body, HttpCallback callback, int timeout);
}
