/*
 * Binds each wallet record to a list row: the description and creation time are copied as they
 * are, and the amount gets a plus or minus sign, the ¥ mark and a color chosen by the record's
 * sign field.
 */
package com.rentano.jufengsiji.adapter

import androidx.core.content.ContextCompat
import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.bean.WalletBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class WalletAdapter : BaseQuickAdapter<WalletBean.ListBean, BaseViewHolder>(R.layout.list_item_wallet) {
    override fun convert(helper: BaseViewHolder, item: WalletBean.ListBean) {
        helper.setText(R.id.tv_desc, item.desc)
                .setText(R.id.tv_create_time, item.create_time)
        // Only sign 1 counts as income, and every other value takes the minus branch. For example,
        // sign 1 with money 12.5 shows +¥12.5 in the main color.
        if (item.sign == 1) {
            helper.setText(R.id.tv_money, "+¥" + item.money)
            helper.setTextColor(R.id.tv_money, ContextCompat.getColor(mContext, R.color.color_main))
        } else {
            helper.setText(R.id.tv_money, "-¥" + item.money)
            helper.setTextColor(R.id.tv_money, ContextCompat.getColor(mContext, R.color.color_33))
        }
    }
}
