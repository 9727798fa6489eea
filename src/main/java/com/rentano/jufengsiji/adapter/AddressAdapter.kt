/*
 * Binds each top-level AddressBean to a single-text row with its name, marking the entry whose
 * isCheck is true with color_main text on a color_f6 background.
 */
package com.rentano.jufengsiji.adapter

import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.bean.AddressBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AddressAdapter :
    BaseQuickAdapter<AddressBean, BaseViewHolder>(R.layout.item_list_address) {

    override fun convert(helper: BaseViewHolder, item: AddressBean) {
        helper.setText(R.id.tv, item.name)
        // The else branch restores color_33 on color_white, which a recycled, previously checked
        // row needs.
        if (item.isCheck) {
            helper.setTextColor(R.id.tv, mContext.resources.getColor(R.color.color_main))
            helper.setBackgroundColor(R.id.tv, mContext.resources.getColor(R.color.color_f6))
        } else {
            helper.setTextColor(R.id.tv, mContext.resources.getColor(R.color.color_33))
            helper.setBackgroundColor(R.id.tv, mContext.resources.getColor(R.color.color_white))

        }
    }
}
