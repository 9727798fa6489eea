/*
 * Binds each AddressBean.ChildBean to a single-text row showing its name, styled by isCheck: a
 * checked row gets color_main text on color_f6, and the rest get color_33 on color_white.
 */
package com.rentano.jufengsiji.adapter

import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.bean.AddressBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class Address2Adapter :
    BaseQuickAdapter<AddressBean.ChildBean, BaseViewHolder>(R.layout.item_list_address) {

    override fun convert(helper: BaseViewHolder, item: AddressBean.ChildBean) {
        helper.setText(R.id.tv, item.name)
        // Both branches set the text colour and the background, so a recycled row never keeps the
        // previous item's highlight.
        if (item.isCheck) {
            helper.setTextColor(R.id.tv, mContext.resources.getColor(R.color.color_main))
            helper.setBackgroundColor(R.id.tv, mContext.resources.getColor(R.color.color_f6))
        } else {
            helper.setTextColor(R.id.tv, mContext.resources.getColor(R.color.color_33))
            helper.setBackgroundColor(R.id.tv, mContext.resources.getColor(R.color.color_white))

        }
    }
}
