/*
 * Binds each OrderListBean.ListBean to an order row: fixed text fields come first, then the status
 * code picks which of the status label, deposit block, freight block, tv_l and cancel button are
 * visible, and last status_deposit_refund sets the refund button. Taps on tv_detail, iv_phone,
 * tv_status and tv_cancel go to the host through the adapter's item-child click listener, which
 * has to check status to know what a tv_status tap means.
 */
package com.rentano.jufengsiji.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.bean.OrderListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class OrderAdapter :
    BaseQuickAdapter<OrderListBean.ListBean, BaseViewHolder>(R.layout.item_list_order) {

    override fun convert(helper: BaseViewHolder, item: OrderListBean.ListBean) {
        // tv_money_deposit starts with the deposit alone; statuses -1 and 3 overwrite it with
        // freight and deposit together.
        helper.setText(R.id.tv_order_code, "订单编号：" + item.out_trade_no)
            .setText(R.id.tv_goods_name, item.goods_name)
            .setText(R.id.tv_send_region, item.send_region)
            .setText(R.id.tv_receive_region, item.receive_region)
            .setText(R.id.tv_freight, "运费：¥" + item.money)
            .setText(R.id.tv_money_deposit, "定金：¥" + item.money_deposit)
            .setText(R.id.tv_time, "下单时间：" + item.create_time) //时间
            .addOnClickListener(R.id.tv_detail)
            .addOnClickListener(R.id.iv_phone)
            .addOnClickListener(R.id.tv_status)
            .addOnClickListener(R.id.tv_cancel)


        val tv_status = helper.getView<TextView>(R.id.tv_status)
        val ll_deposit = helper.getView<LinearLayout>(R.id.ll_deposit)
        val ll_yf = helper.getView<LinearLayout>(R.id.ll_yf)
        val tv_l = helper.getView<TextView>(R.id.tv_l)
        val tv_cancel = helper.getView<TextView>(R.id.tv_cancel)
        // Each branch sets all five views it touches, and a status other than -1, 1, 2 or 3
        // changes none of them, so a recycled row keeps its last bound state.
        when (item.status) {
            -1 -> {
                tv_status.visibility = View.GONE
                ll_deposit.visibility = View.VISIBLE
                ll_yf.visibility = View.GONE
                tv_l.visibility = View.GONE
                tv_cancel.visibility = View.GONE
                // tv_status is hidden here, so the text set here is never shown.
                tv_status.text ="已取消"
                // For money "100" and money_deposit "20" this shows "运费：¥100  定金：¥20" inside
                // ll_deposit, which is the visible block in this case.
                helper.setText(R.id.tv_money_deposit, "运费：¥" + item.money + "  定金：¥" + item.money_deposit)
            }
            // Loaded and delivered rows show the freight block instead of the deposit block; only
            // loaded rows keep the cancel button.
            1 ->{
                tv_status.text ="已装车"
                tv_status.visibility =View.VISIBLE
                tv_l.visibility =View.GONE
                ll_deposit.visibility =View.GONE
                ll_yf.visibility =View.VISIBLE
                tv_cancel.visibility =View.VISIBLE
            }
            2 -> {//已送达
                tv_status.visibility = View.VISIBLE
                tv_status.text = "已送达"
                tv_l.visibility =View.GONE
                ll_deposit.visibility = View.GONE
                ll_yf.visibility =View.VISIBLE
                tv_cancel.visibility =View.GONE
            }
            3 -> {
                // When isStatus_receipt is true the label reads 查看回单, and when it is false it
                // reads 上传回单.
                tv_status.text = if (item.isStatus_receipt) "查看回单" else "上传回单"
                tv_status.visibility = View.VISIBLE
                ll_deposit.visibility = View.VISIBLE
                ll_yf.visibility = View.GONE
                tv_l.visibility = View.VISIBLE
                tv_cancel.visibility = View.GONE
                helper.setText(R.id.tv_money_deposit, "运费：¥" + item.money + "  定金：¥" + item.money_deposit)
            }


        }

        // 0 means a refund can be requested, and only then is the tap registered. 1 is under
        // review; every other value is shown as refunded. A recycled row drops its earlier tap.
        helper.getView<View>(R.id.tv_tuidingj).setOnClickListener(null)
        if(item.status_deposit_refund == 0){
            helper.addOnClickListener(R.id.tv_tuidingj)
            helper.setText(R.id.tv_tuidingj, "退定金")
        }else if(item.status_deposit_refund == 1){
            helper.setText(R.id.tv_tuidingj, "审核中")
        }else{
            helper.setText(R.id.tv_tuidingj, "已退款")
        }

    }
}
