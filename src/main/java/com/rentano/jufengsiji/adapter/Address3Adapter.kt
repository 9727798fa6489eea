/*
 * Binds each AddressBean.ChildBean.ChildBean2 to a single-text row showing its name: checked
 * entries get color_main text on color_f6, and unchecked ones get color_33 text on color_white.
 */
package com.rentano.jufengsiji.adapter

import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.bean.AddressBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class Address3Adapter :
    BaseQuickAdapter<AddressBean.ChildBean.ChildBean2, BaseViewHolder>(R.layout.item_list_address) {

    override fun convert(helper: BaseViewHolder, item: AddressBean.ChildBean.ChildBean2) {
        helper.setText(R.id.tv, item.name)
        // Setting both colours in each branch keeps a reused row from showing the last item's
        // check state.
        if (item.isCheck) {
            helper.setTextColor(R.id.tv, mContext.resources.getColor(R.color.color_main))
            helper.setBackgroundColor(R.id.tv, mContext.resources.getColor(R.color.color_f6))
        } else {
            helper.setTextColor(R.id.tv, mContext.resources.getColor(R.color.color_33))
            helper.setBackgroundColor(R.id.tv, mContext.resources.getColor(R.color.color_white))

        }
    }
}
