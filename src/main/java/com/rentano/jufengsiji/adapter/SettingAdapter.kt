/*
 * Shows each SettingBean.ListBean's from_address and to_address in two text views and registers
 * iv_del for child clicks, so taps on it reach the host with the row position.
 */
package com.rentano.jufengsiji.adapter

import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.bean.SettingBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SettingAdapter :
    BaseQuickAdapter<SettingBean.ListBean, BaseViewHolder>(R.layout.item_list_setting) {

    override fun convert(helper: BaseViewHolder, item: SettingBean.ListBean) {
        helper.setText(R.id.tv, item.from_address)
            .setText(R.id.tv_company_name,item.to_address)
            .addOnClickListener(R.id.iv_del)

    }
}
