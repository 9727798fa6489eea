/*
 * Binds each OrderDetailsBean.ListBean to a row of goods details plus one inflated order_address
 * line per send_region entry, paired with receive_region by index.
 */
package com.rentano.jufengsiji.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.bean.OrderDetailsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OrderHomeDetailsAdapter :
    BaseQuickAdapter<OrderDetailsBean.ListBean, BaseViewHolder>(R.layout.list_item_home_order) {

    override fun convert(helper: BaseViewHolder, item: OrderDetailsBean.ListBean) {
        helper.setText(R.id.tv_goods_name, "货物名称：" + item.goods_name)
            .setText(R.id.tv_volume, "体积：" + item.volume)
            .setText(R.id.tv_weight, "重量：" + item.weight)
            .setText(R.id.tv_send_address, "装货地址：" + item.send_address)
            .setText(R.id.tv_receive_address, "卸货地址：" + item.receive_address)

        val ll_address = helper.getView<LinearLayout>(R.id.ll_address)
        // The container is cleared first because a recycled row still holds the previous item's
        // inflated lines.
        ll_address.removeAllViews()
        // Lines are paired by index: with send_region [A, B] and receive_region [X], the line A→X
        // is added, then reading index 1 throws, the catch ends the loop, and only that one line
        // stays.
        try {
            for((i,t) in item.send_region.withIndex()){
                val view = View.inflate(mContext, R.layout.order_address, null)
                var tv_send_region =  view.findViewById<TextView>(R.id.tv_send_region)
                var tv_receive_region =  view.findViewById<TextView>(R.id.tv_receive_region)
                tv_send_region.text = t
                tv_receive_region.text = item.receive_region[i]
                ll_address.addView(view)
            }

        }catch (e:Exception){

        }

    }
}
