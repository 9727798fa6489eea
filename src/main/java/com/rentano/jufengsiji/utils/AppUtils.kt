/*
 * Gathers Android helpers for unit conversion, APK install, package version and signature lookup,
 * memory, screen size and connectivity, all as companion members so callers never need an
 * instance. Most take a Context for resources or system services, while isConnected reads
 * App.context itself. A top-level click throttle sits below the class and keeps its only state in
 * a file-level timestamp shared by every caller.
 */
package com.rentano.jufengsiji.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics

import androidx.core.content.FileProvider

import com.rentano.jufengsiji.App

import java.io.File
import java.security.MessageDigest

import org.jetbrains.anko.windowManager

/**
 * The init block throws on construction, so every helper lives in the companion object.
 */
class AppUtils private constructor() {

    init {
        throw Error("Do not need instantiate!")
    }

    companion object {
        private const val TAG = "AppUtils"
        private const val DEBUG = true

        /**
         * px 转 dp
         */
        fun px2dip(context: Context, pxValue: Float): Int {
            // Adding 0.5 before toInt rounds to nearest: 45 px at density 2.0 gives 22.5 + 0.5 =
            // 23 dp.
            return (pxValue / context.resources.displayMetrics.density + 0.5f).toInt()
        }

        /**
         * dp 转 px
         */
        fun dip2px(context: Activity, dpValue: Float): Int {
            // Same rounding in the other direction: 10 dp at density 2.75 gives 27.5 + 0.5 = 28
            // px.
            return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
        }

        /**
         * 安装APK
         *
         * @param downloadApk
         */
        fun installApk(context: Context, downloadApk: String) {
            val intent = Intent(Intent.ACTION_VIEW)
            val file = File(downloadApk)
            val uri: Uri?
            // 判断版本是否在7.0以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From API 24 a file URI cannot be handed to another app, so the path is wrapped
                // in a content URI from the FileProvider whose authority is the package name plus
                // ".provider", and the installer gets read permission on it.
                uri = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".provider", file
                )
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(uri, "application/vnd.android.package-archive")
            } else {
                // Below API 24 the raw file URI is used directly, and NEW_TASK lets a non-activity
                // context start the installer.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.setDataAndType(
                    Uri.fromFile(file),
                    "application/vnd.android.package-archive"
                )
            }
            context.startActivity(intent)
        }

        /**
         * 获取应用程序版本号（versionCode）
         */
        fun getVerCode(context: Context) =
            try {
                // Returns -1 when the package lookup fails, otherwise this app's integer
                // versionCode.
                val manager = context.packageManager
                val info = manager.getPackageInfo(context.packageName, 0)
                info.versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                -1
            }


        /**
         * 获取应用最大内存（KB）
         */
        fun getMaxMemory(): Long {
            // maxMemory is in bytes, so dividing by 1024 gives whole KB.
            return Runtime.getRuntime().maxMemory() / 1024
        }

        /**
         * 获取应用程序版本名称（versionName）
         */
        fun getVerName(context: Context): String = try {
            val manager = context.packageManager
            val info = manager.getPackageInfo(context.packageName, 0)
            info.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }

        /**
         * 获取签名
         */
        fun getSign(context: Context, pkgName: String) =
            try {
                // Returns null when pkgName is not installed; otherwise only the first signature
                // is hashed into a 32-character lowercase hex string, or an empty string if
                // hashing fails.
                val pis = context.packageManager.getPackageInfo(
                    pkgName,
                    PackageManager.GET_SIGNATURES
                )
                hexDigest(pis.signatures[0].toByteArray())
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace();
                null
            }

        /**
         * Hashes the bytes with MD5 and writes each of the 16 digest bytes as two hex characters,
         * high nibble first.
         */
        private fun hexDigest(bs: ByteArray): String {
            val hexDigits =
                charArrayOf(
                    '0', '1', '2', '3', '4', '5', '6', '7',
                    '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
                );
            try {
                val md = MessageDigest.getInstance("MD5");
                md.update(bs);
                val digest = md.digest();
                val str = CharArray(32);
                var ii = 0;
                for (i in 0 until 16) {
                    val b: Byte = digest[i];
                    // ushr 4 then and 0xf keeps only the high nibble even for negative bytes: -89
                    // (0xA7) sign-extends to 0xFFFFFFA7, shifts to 0x0FFFFFFA and masks to 10,
                    // giving 'a'; the next line gives '7'.
                    str[ii++] = hexDigits[b.toInt() ushr 4 and 0xf];
                    str[ii++] = hexDigits[b.toInt() and 0xf];
                }
                return String(str);
            } catch (e: Exception) {
                e.printStackTrace();
                return "";
            }
        }


        /**
         * 获取设备可用内存大小
         */
        fun getDeviceUsableMemory(context: Context): Int {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val mi = ActivityManager.MemoryInfo()
            // availMem is in bytes; dividing by 1024*1024 gives whole megabytes.
            am.getMemoryInfo(mi)
            // 返回当前系统的可用内存
            return (mi.availMem / (1024 * 1024)).toInt()
        }


        /**
         * 获取Android版本
         */
        fun getSdkVersion(): Int = android.os.Build.VERSION.SDK_INT

        /**
         * 获取屏幕宽度
         */
        fun getWidthPixels(context: Context): Int {
            val displaysMetrics = DisplayMetrics()
            context.windowManager.defaultDisplay.getMetrics(displaysMetrics)
            return displaysMetrics.widthPixels
        }

        /**
         * 获取屏幕高度
         */
        fun getHeightPixels(context: Context): Int {
            val displaysMetrics = DisplayMetrics()
            context.windowManager.defaultDisplay.getMetrics(displaysMetrics)
            return displaysMetrics.heightPixels
        }

        fun isConnected(): Boolean {
            // Uses the application context, so it can be called without any Context at hand.
            val manager = App.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On API 23+ the active network counts only if the system has validated it; no
                // active network means null capabilities and a false result.
                val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                if (capabilities != null) {
                    // 网络是否已验证可用
                    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                }
            } else {
                // Older releases use the active NetworkInfo's connected flag, and no active
                // network returns false.
                val activeNetworkInfo = manager.activeNetworkInfo
                if (activeNetworkInfo != null) {
                    return activeNetworkInfo.isConnected
                }
            }
            return false
        }
    }
}

private const val MIN_DELAY_TIME = 1000  // 两次点击间隔不能少于1000ms

/**
 * Shared by every caller of isFastClick, so a click on one button throttles the next click on any
 * other.
 */
private var lastClickTime : Long = 0

/**
 * Returns true when under 1000 ms have passed since the previous call, and records every call's
 * time, even a rejected one: calls at 0, 500 and 1200 ms return false, true, true, since 1200 −
 * 500 = 700.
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
