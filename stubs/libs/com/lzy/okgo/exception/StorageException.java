// Stand-in for OkGo's StorageException (com.lzy.okgo.exception), written from the app's calls: JsonCallback.onError tests for it.
package com.lzy.okgo.exception;

/** A file given as a param is missing or can't be read. */
public class StorageException extends Exception {
    public StorageException(String message) {
        super(message);
    }
}
