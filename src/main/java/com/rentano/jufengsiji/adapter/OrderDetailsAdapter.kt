/*
 * Binds each OrderDetails2Bean.ListBean to an order row with goods, volume, weight and both
 * addresses, then picks at most one action label for btn_complete from four show flags. Taps on
 * tv_z, tv_x, ll_look and btn_complete reach the host through the item-child click listener. One
 * button carries every action, so the host has to read the same flags to tell which action was
 * tapped.
 */
package com.rentano.jufengsiji.adapter

import android.graphics.Color
import android.view.View
import android.widget.Button

import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.bean.OrderDetails2Bean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OrderDetailsAdapter :
    BaseQuickAdapter<OrderDetails2Bean.ListBean, BaseViewHolder>(R.layout.list_item_order) {
    var status = 0
    override fun convert(helper: BaseViewHolder, item: OrderDetails2Bean.ListBean) {
        // send_addr and receive_addr fill both the labelled address lines and the plain region
        // views.
        helper.setText(R.id.tv_goods_name, "货物名称：" + item.goods_name)
            .setText(R.id.tv_volume, "体积：" + item.volume)
            .setText(R.id.tv_weight, "重量：" + item.weight)
            .setText(R.id.tv_send_address, "装货地址：" + item.send_addr)
            .setText(R.id.tv_receive_address, "卸货地址：" + item.receive_addr)
            .setText(R.id.tv_send_region, item.send_addr)
            .setText(R.id.tv_receive_region, item.receive_addr)
            .addOnClickListener(R.id.tv_z)
            .addOnClickListener(R.id.tv_x)
            .addOnClickListener(R.id.ll_look)
            .addOnClickListener(R.id.btn_complete)

        var btn_complete = helper.getView<Button>(R.id.btn_complete)
        // The button is hidden first, so a row whose four flags are all false shows no button,
        // even when it is recycled from a row that had one.
        btn_complete.visibility = View.GONE

        // Later flags override the button set by earlier ones
        if (item.isServed_show) {
            btn_complete.visibility = View.VISIBLE
            btn_complete.text = "已送达"
            btn_complete.setBackgroundResource(R.drawable.bg_login)
            btn_complete.setTextColor(Color.parseColor("#ffffff"))


        }
        if (item.isReceipt_show) {//待回单    上传回单
            btn_complete.visibility = View.VISIBLE
            btn_complete.text = "上传回单"
            btn_complete.setBackgroundResource(R.drawable.bg_me_2)
            btn_complete.setTextColor(Color.parseColor("#4367FD"))
        }
        if (item.isLook_show) {
            btn_complete.visibility = View.VISIBLE
            btn_complete.text = "查看回单"
            btn_complete.setBackgroundResource(R.drawable.bg_me_2)
            btn_complete.setTextColor(Color.parseColor("#4367FD"))
        }
        // This flag is checked last, so when isServed_show and isPackage_show are both true the
        // button reads 已装车 on bg_me_2 with #4367FD text.
        if (item.isPackage_show) {//待装车
            btn_complete.visibility = View.VISIBLE
            btn_complete.text = "已装车"
            btn_complete.setBackgroundResource(R.drawable.bg_me_2)
            btn_complete.setTextColor(Color.parseColor("#4367FD"))
        }

    }
}
