/*
 * Loads images into ImageViews with Glide, caching decoded resources on disk and turning
 * server-relative paths into full URLs by prefixing a fixed base address.
 */
package com.rentano.jufengsiji.utils

import android.widget.ImageView

import com.rentano.jufengsiji.App
import com.rentano.jufengsiji.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

fun loadHeadImage(iv: ImageView, url: String?) {
    val requestOptions = RequestOptions()
    requestOptions.apply {
        diskCacheStrategy(DiskCacheStrategy.RESOURCE)
    }
    // A null or empty url leaves the view untouched; any url not starting with "http", which also
    // covers https, gets the base prepended.
    if (!url.isNullOrEmpty()) {
        var newurl = url
        if (!url.startsWith("http")){
            newurl = "https://log.example/driver" + url
        }
        Glide.with(App.context).load(newurl).apply(requestOptions).into(iv)
    }
}

fun loadImage(iv: ImageView, url: String) {
    val requestOptions = RequestOptions()
    requestOptions.apply {
        // login_log shows while loading and on failure, but an empty url skips Glide so neither
        // appears.
        error(R.mipmap.login_log)
        placeholder(R.mipmap.login_log)
        diskCacheStrategy(DiskCacheStrategy.RESOURCE)

    }
    if (url.isNotEmpty()) {
        var newurl = url
        if (!url.startsWith("http")){
            newurl = "https://log.example/driver" + url
        }
        Glide.with(App.context).load(newurl).apply(requestOptions).into(iv)
    }
}

fun loadImageNoUrl(iv: ImageView, path: String) {
    // Loads path exactly as given, with no prefix, cache strategy or placeholder.
    Glide.with(App.context).load(path).into(iv)
}
