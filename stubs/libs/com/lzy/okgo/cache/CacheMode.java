// Stand-in for OkGo's CacheMode (com.lzy.okgo.cache), written from the app's calls: App sets NO_CACHE.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
