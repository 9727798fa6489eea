/*
 * Binds each HomeBean.ListBean to a row of route, price, time, contact, goods and package details,
 * and registers the phone and tv_qd views for child clicks.
 */
package com.rentano.jufengsiji.adapter

import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.bean.HomeBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HomeAdapter :
    BaseQuickAdapter<HomeBean.ListBean, BaseViewHolder>(R.layout.item_list_home) {

    override fun convert(helper: BaseViewHolder, item: HomeBean.ListBean) {
        // The route joins the two addresses, so send_addr "A" and receive_addr "B" show as "A →
        // B"; taps on tv_phone and tv_qd reach the adapter's item-child click listener with this
        // position.
        helper.setText(R.id.tv_address, item.send_addr + " →  "+ item.receive_addr)
            .setText(R.id.tv_price, item.money)
            .setText(R.id.tv_time, item.time)
            .setText(R.id.tv_staff_name, "联系人:" + item.staff_name)
            .setText(R.id.tv_goods_name, item.goods_name)
            .setText(R.id.tv_desc, item.desc)
            .setText(R.id.tv_weight, item.weight)
            .setText(R.id.tv_volume, item.volume)
            .setText(R.id.tv_package_desc, item.package_desc)
            .addOnClickListener(R.id.tv_phone)
            .addOnClickListener(R.id.tv_qd)
    }
}
