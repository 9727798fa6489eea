// Stand-in for OkGo's Request (com.lzy.okgo.request.base), written from the app's calls: tag, params, execute, and params read in JsonCallback.onStart.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public HttpParams getParams() {
        return params;
    }

    /** Builds the OkHttp request from url, params and tag once onStart has run. */
    protected abstract okhttp3.Request generateRequest() throws Exception;

    /** Sends asynchronously; a call cancelled through OkGo.cancelTag/cancelAll reports nothing. */
    public void execute(final AbsCallback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        okGo.runOnMain(() -> {
            callback.onStart(this);
            okhttp3.Request request;
            try {
                request = generateRequest();
            } catch (Exception e) {
                callback.onError(Response.<T>error(e));
                return;
            }
            okGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
                private int retries;

                @Override
                public void onFailure(Call call, IOException e) {
                    if (call.isCanceled()) return;
                    // Any IOException is retried here, while the library retries only a
                    // SocketTimeoutException.
                    if (retries < okGo.getRetryCount()) {
                        retries++;
                        call.clone().enqueue(this);
                        return;
                    }
                    deliver(call, () -> callback.onError(Response.<T>error(e)));
                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) {
                    if (call.isCanceled()) {
                        response.close();
                        return;
                    }
                    // Every status outside 200..299 becomes an HttpException here. The library
                    // does this only for 404 and 500 and above, so its other 4xx responses still
                    // reach convertResponse.
                    if (!response.isSuccessful()) {
                        response.close();
                        HttpException e = new HttpException("HTTP " + response.code() + " " + response.message());
                        deliver(call, () -> callback.onError(Response.<T>error(e)));
                        return;
                    }
                    T body;
                    try {
                        body = callback.convertResponse(response);
                    } catch (Throwable e) {
                        response.close();
                        deliver(call, () -> callback.onError(Response.<T>error(e)));
                        return;
                    }
                    deliver(call, () -> callback.onSuccess(Response.success(body)));
                }

                private void deliver(Call call, Runnable r) {
                    okGo.runOnMain(() -> {
                        if (!call.isCanceled()) r.run();
                    });
                }
            });
        });
    }
}
