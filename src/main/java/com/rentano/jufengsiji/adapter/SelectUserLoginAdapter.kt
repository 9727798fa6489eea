/*
 * Binds no item data; each row only registers tv_logout, so the host's item-child click listener
 * gets logout taps together with the row position.
 */
package com.rentano.jufengsiji.adapter

import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.bean.LogingBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SelectUserLoginAdapter :
    BaseQuickAdapter<LogingBean, BaseViewHolder>(R.layout.list_item_select_user) {

    override fun convert(helper: BaseViewHolder, item: LogingBean) {
        helper.addOnClickListener(R.id.tv_logout)
    }
}
