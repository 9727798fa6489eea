// Stand-in for OkGo's HttpException (com.lzy.okgo.exception), written from the app's calls: JsonCallback.onError tests for it.
package com.lzy.okgo.exception;

/** The server answered with a status code outside 200..299. */
public class HttpException extends RuntimeException {
    public HttpException(String message) {
        super(message);
    }
}
