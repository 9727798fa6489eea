package com.rentano.jufengsiji.holder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Compresses each picked image to a JPEG in the cache folder, its longer side at most MAX_SIDE,
 * and hands back its path keyed by the source. A source that can't be read gets a null path, so
 * the selector keeps the original.
 */
class ImageFileCompressEngine : CompressFileEngine {

    companion object {
        private const val MAX_SIDE = 1280
        private const val QUALITY = 80
    }

    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener?) {
        for (uri in source) {
            // The selector keys each source by its path, or by the uri text for content uris.
            val key = if (uri.scheme == "content") uri.toString() else uri.path ?: uri.toString()
            val path = try {
                compress(context, uri)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            call?.onCallback(key, path)
        }
    }

    private fun compress(context: Context, uri: Uri): String? {
        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        open(context, uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sampleSize = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options()
        options.inSampleSize = sampleSize
        val bitmap = open(context, uri)?.use { BitmapFactory.decodeStream(it, null, options) } ?: return null
        val dir = File(context.cacheDir, "compress")
        dir.mkdirs()
        val file = File(dir, "IMG_${System.currentTimeMillis()}_${bitmap.hashCode()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        bitmap.recycle()
        return file.absolutePath
    }

    private fun open(context: Context, uri: Uri): InputStream? =
        if (uri.scheme == "content") context.contentResolver.openInputStream(uri)
        else uri.path?.let { File(it).inputStream() }
}
