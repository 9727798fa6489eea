/*
 * Shows each LogingBean as a row with its phone and name; the row registers no click targets of
 * its own.
 */
package com.rentano.jufengsiji.adapter

import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.bean.LogingBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class LoginAdapter :
    BaseQuickAdapter<LogingBean, BaseViewHolder>(R.layout.list_item_login) {

    override fun convert(helper: BaseViewHolder, item: LogingBean) {
        helper.setText(R.id.tv_phone, item.phone)
              .setText(R.id.tv_name, item.name)
    }
}
