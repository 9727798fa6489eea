/*
 * Fills each row's ImageView by passing it and the row's string item to loadImage; nothing else in
 * the row is bound.
 */
package com.rentano.jufengsiji.adapter

import android.widget.ImageView

import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.utils.loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ComplaintChileAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_list_complaint) {

    override fun convert(helper: BaseViewHolder, item: String) {
        val iv = helper.getView<ImageView>(R.id.iv)
        loadImage(iv , item)
    }
}
