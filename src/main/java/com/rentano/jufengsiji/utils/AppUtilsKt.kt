@file:JvmName("AppUtilsKt")

package com.rentano.jufengsiji.utils

private const val MIN_DELAY_TIME = 1000  // 两次点击间隔不能少于1000ms

private var lastClickTime : Long = 0

/**
 * Returns true if called within 1000 ms of the previous call. Every call resets the reference
 * time, and the first call returns false.
 */
fun isFastClick() : Boolean {
    var flag = true
    val currentClickTime = System.currentTimeMillis()
    if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
        flag = false
    }
    lastClickTime = currentClickTime

    return flag
}
