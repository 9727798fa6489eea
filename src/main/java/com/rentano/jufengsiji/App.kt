/*
 * Sets up process-wide state when the app starts: MultiDex is installed in attachBaseContext, then
 * onCreate stores the application context in the companion, reads
 * PreferenceUtils.authenticationStatus and configures OkGo's shared HTTP client. The order in
 * onCreate matters, because initOkGo builds its cookie store from the stored context. Every OkGo
 * request afterwards shares this client's logging, 60-second timeouts, cookie jar, no-cache mode
 * and retry count of 3.
 */
package com.rentano.jufengsiji

import android.content.Context

import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import com.rentano.jufengsiji.utils.PreferenceUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.cookie.CookieJarImpl
import com.lzy.okgo.cookie.store.SPCookieStore
import com.lzy.okgo.interceptor.HttpLoggingInterceptor

import java.util.concurrent.TimeUnit
import java.util.logging.Level

import kotlin.properties.Delegates

import okhttp3.OkHttpClient

class App : MultiDexApplication() {

    companion object {
        private const val TAG = "Crown_App"
        /**
         * Reading context before onCreate has assigned it throws IllegalStateException, and only
         * this class can set it.
         */
        var context: Context by  Delegates.notNull()
            private set
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext

        // The value is thrown away; the read happens only for whatever its getter does.
        PreferenceUtils.authenticationStatus

        initOkGo()
    }

    private fun initOkGo() {
        val builder = OkHttpClient.Builder()
        val loggingInterceptor = HttpLoggingInterceptor("OKGO")
        //log打印级别，决定了log显示的详细程度
        // Bodies carry passwords and session keys, so only a debug build prints them.
        loggingInterceptor.setPrintLevel(if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE)
        //log颜色级别，决定了log在控制台显示的颜色
        loggingInterceptor.setColorLevel(Level.OFF)
        builder.addInterceptor(loggingInterceptor)

        //全局的读取超时时间
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS)
        //全局的写入超时时间
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS)
        //全局的连接超时时间
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS)
        builder.cookieJar(CookieJarImpl(SPCookieStore(context)))
        OkGo.getInstance()
            .init(this)
            .setOkHttpClient(builder.build())
            .setCacheMode(CacheMode.NO_CACHE)
            .setCacheTime(-1L)
            .setRetryCount(3)
    }

}
