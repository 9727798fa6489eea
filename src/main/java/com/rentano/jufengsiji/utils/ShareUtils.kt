/*
 * Shares one image file by sending an ACTION_SEND intent straight to one of two share activities
 * inside the WECHAT package.
 */
package com.rentano.jufengsiji.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.widget.Toast

import androidx.core.content.FileProvider

import java.io.File

object ShareUtils {
    private const val WECHAT = "com.tencent.mm"

    /**
     * Hands the image at path to WeChat's share screen: moments when timeline is true, else a chat.
     * Toasts when WeChat is not installed.
     */
    fun wxShareAL2(context: Context, timeline: Boolean, path: String) {
        try {
            // Looking up the package info serves as the install check; NameNotFoundException means
            // it is absent, and nothing is sent.
            context.packageManager.getPackageInfo(WECHAT, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show()
            return
        }
        val file = File(path)
        val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Same authority as AppUtils.installApk.
            FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        } else {
            Uri.fromFile(file)
        }
        val intent = Intent(Intent.ACTION_SEND)
        intent.component = ComponentName(
            WECHAT,
            if (timeline) "com.tencent.mm.ui.tools.ShareToTimeLineUI" else "com.tencent.mm.ui.tools.ShareImgUI"
        )
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // The read grant lets the receiving app open the provider uri, and NEW_TASK lets a context
        // that isn't an activity start it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
