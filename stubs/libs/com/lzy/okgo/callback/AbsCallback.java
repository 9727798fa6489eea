// Stand-in for OkGo's AbsCallback (com.lzy.okgo.callback), written from the app's calls: JsonCallback overrides onStart, convertResponse, onSuccess, onError.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * onStart runs on the main thread before the request is built, convertResponse on a background
 * thread, then onSuccess or onError on the main thread.
 */
public abstract class AbsCallback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }
}
