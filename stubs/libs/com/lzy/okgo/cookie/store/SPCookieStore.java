// Stand-in for OkGo's SPCookieStore (com.lzy.okgo.cookie.store), written from the app's calls: SPCookieStore(context) in App, cookies persisted in SharedPreferences.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/** Cookies by host, each stored as its Set-Cookie text under the key "host|name@domain/path". */
public class SPCookieStore {
    private final SharedPreferences prefs;
    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();

    public SPCookieStore(Context context) {
        prefs = context.getSharedPreferences("okgo_cookie", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            String key = e.getKey();
            int bar = key.indexOf('|');
            Cookie cookie = null;
            if (bar > 0 && e.getValue() instanceof String) {
                HttpUrl url = HttpUrl.parse("https://" + key.substring(0, bar) + "/");
                if (url != null) cookie = Cookie.parse(url, (String) e.getValue());
            }
            if (cookie == null || isExpired(cookie)) {
                editor.remove(key);
            } else {
                hostCookies(key.substring(0, bar)).put(key.substring(bar + 1), cookie);
            }
        }
        editor.apply();
    }

    public synchronized void saveCookie(HttpUrl url, List<Cookie> list) {
        Map<String, Cookie> map = hostCookies(url.host());
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : list) {
            String name = cookie.name() + "@" + cookie.domain() + cookie.path();
            String prefKey = url.host() + "|" + name;
            if (isExpired(cookie)) {
                map.remove(name);
                editor.remove(prefKey);
            } else {
                map.put(name, cookie);
                editor.putString(prefKey, cookie.toString());
            }
        }
        editor.apply();
    }

    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Map<String, Cookie> map = cookies.get(url.host());
        if (map == null) return result;
        for (Cookie cookie : map.values()) {
            // The library's store returns every unexpired cookie of the host and drops expired
            // ones from memory. This one also leaves out cookies whose path or secure flag doesn't
            // match the URL, and it keeps expired cookies in the map.
            if (!isExpired(cookie) && cookie.matches(url)) result.add(cookie);
        }
        return result;
    }

    private Map<String, Cookie> hostCookies(String host) {
        Map<String, Cookie> map = cookies.get(host);
        if (map == null) {
            map = new HashMap<>();
            cookies.put(host, map);
        }
        return map;
    }

    private static boolean isExpired(Cookie cookie) {
        return cookie.expiresAt() < System.currentTimeMillis();
    }
}
