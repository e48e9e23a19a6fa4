/*
 * Wraps the caller's callback for requests sent with a loading prompt. Each event goes to the
 * caller first. The default UI action runs only when the caller returns false or there is no
 * caller. On completion, that action dismisses the activity's loading view. On error, the handler
 * logs the stack traces and then offers a retry dialog backed by TimeoutRetryAction.
 */
package com.alnevex.nutil.http;

import com.alnevex.nutil.Logger;
import com.alnevex.nutil.base.BaseActivity;
import com.alnevex.nutil.dialog.PromptDialogs;
import com.alnevex.nutil.http.transport.HttpCallback;

import java.io.PrintWriter;
import java.io.StringWriter;

class HttpResponseHandler implements HttpCallback {
    private final HttpCallback listener;
    private final BaseActivity activity;
    final HttpRequest request;

    private final String url;
    private final Object body;
    private final String loadingMessage;

    HttpResponseHandler(HttpRequest request, HttpCallback listener, BaseActivity activity,String url,Object body,String loadingMessage) {
        this.request = request;
        this.listener = listener;
        this.activity = activity;
        this.url = url;
        this.body = body;
        this.loadingMessage = loadingMessage;
    }

    @Override
    public void OnReponse(int code, String response) {
        if (this.listener != null) {
            this.listener.OnReponse(code, response);
        }

    }

    @Override
    public boolean OnComplete() {
        boolean handled = false;
        if (this.listener != null) {
            handled = this.listener.OnComplete();
        }

        // A true result means the listener handled completion itself, so the loading view is left
        // alone. A null listener counts as unhandled.
        if (this.activity != null && !handled) {
            this.activity.dismissLoading();
        }

        return handled;
    }

    @Override
    public void OnTimeOutComfireCancel() {
    }

    @Override
    public boolean OnHttpError(Exception error) {
        boolean handled = false;
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        error.printStackTrace(printWriter);
        // Walks the cause chain and prints each nested cause's trace into the same log text.
        for (Throwable throwable = error.getCause(); throwable != null; throwable = throwable.getCause()) {
            throwable.printStackTrace(printWriter);
        }
        printWriter.close();
        Logger.error("错",writer.toString());
        if (this.listener != null) {
            handled = this.listener.OnHttpError(error);
        }

        if (this.activity != null && !handled) {
            // The retry action carries the original request data, so confirming resends the
            // identical call.
            PromptDialogs.getInstance().showConfirm("提示", "请求超时", new String[]{"重试", "取消"},false,new TimeoutRetryAction(this,this.url,this.body,this.activity,this.listener,this.loadingMessage), this.activity);
        }

        return handled;
    }
}
