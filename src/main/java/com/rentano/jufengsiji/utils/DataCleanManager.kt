package com.rentano.jufengsiji.utils

import android.content.Context
import android.os.Environment

import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The app's cache folders: the internal cache and, when storage is mounted, the external one.
 */
object DataCleanManager {

    /**
     * Their total size in megabytes with up to two decimals, e.g. "0M" or "1.25M".
     */
    fun getTotalCacheSize(context: Context): String {
        val size = cacheDirs(context).sumOf { folderSize(it) }
        val mb = BigDecimal(size).divide(BigDecimal(1024 * 1024), 2, RoundingMode.HALF_UP)
        return mb.stripTrailingZeros().toPlainString() + "M"
    }

    /**
     * Deletes everything inside the cache folders; the folders themselves stay.
     */
    fun clearAllCache(context: Context) {
        for (dir in cacheDirs(context)) {
            dir.listFiles()?.forEach { deleteDir(it) }
        }
    }

    private fun cacheDirs(context: Context): List<File> {
        val dirs = mutableListOf<File>()
        context.cacheDir?.let { dirs.add(it) }
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            context.externalCacheDir?.let { dirs.add(it) }
        }
        return dirs
    }

    private fun folderSize(file: File): Long {
        if (!file.isDirectory) return file.length()
        return file.listFiles()?.sumOf { folderSize(it) } ?: 0L
    }

    private fun deleteDir(file: File): Boolean {
        if (file.isDirectory) {
            file.listFiles()?.forEach { deleteDir(it) }
        }
        return file.delete()
    }
}
