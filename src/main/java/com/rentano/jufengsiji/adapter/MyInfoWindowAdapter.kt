/*
 * Builds a new padded TextView for each info window request and returns it as the whole window, so
 * getInfoContents has nothing to add.
 */
package com.rentano.jufengsiji.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.model.Marker

/**
 * The map's info window: the marker's title on a white box.
 */
class MyInfoWindowAdapter(private val context: Context) : AMap.InfoWindowAdapter {

    override fun getInfoWindow(marker: Marker?): View {
        // 8 dp in pixels: at density 2.0 this is 16, and toInt drops any fraction.
        val padding = (8 * context.resources.displayMetrics.density).toInt()
        val textView = TextView(context)
        textView.text = marker?.title
        textView.setTextColor(Color.BLACK)
        textView.setBackgroundColor(Color.WHITE)
        textView.setPadding(padding, padding, padding, padding)
        return textView
    }

    override fun getInfoContents(marker: Marker?): View? = null
}
