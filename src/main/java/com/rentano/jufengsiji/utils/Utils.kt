package com.rentano.jufengsiji.utils

import android.content.Context
import android.content.pm.PackageManager

object Utils {
    private val MOBILE = Regex("^1[3-9]\\d{9}$")

    /**
     * True for an 11-digit mainland mobile number.
     */
    fun isMobile(phone: String): Boolean = MOBILE.matches(phone)

    /**
     * The versionName from the package info, without any prefix; empty when it can't be read.
     */
    fun getVersion(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        ""
    }
}
