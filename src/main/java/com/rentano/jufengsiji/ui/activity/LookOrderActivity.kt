/*
 * Shows the receipt for one order. It reads order_id and order_user_id from the launching Intent
 * and posts them to the driver service. The reply's money, remark, time and status values fill the
 * text views. The reply's image URLs fill a three-column grid, and tapping a cell opens a
 * full-screen preview. start sends the ids that initView read and fills the adapter that initView
 * installed, so it expects initView to have run first.
 */
package com.rentano.jufengsiji.ui.activity

import android.annotation.SuppressLint

import androidx.recyclerview.widget.GridLayoutManager

import cc.shinichi.library.ImagePreview

import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.adapter.ComplaintChileAdapter
import com.rentano.jufengsiji.base.BaseActivity
import com.rentano.jufengsiji.bean.LookOrderBean
import com.rentano.jufengsiji.http.BaseResponse
import com.rentano.jufengsiji.http.JsonCallback
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams

import kotlinx.android.synthetic.main.activity_look_order.*

import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * 查看回单
 */
class LookOrderActivity : BaseActivity() {
    var order_id = 0
    var order_user_id = 0
    val adapter: ComplaintChileAdapter by lazy { ComplaintChileAdapter() }
    var url = ""
    override fun initView() {
        // If an extra is missing, its id stays 0, and 0 is still sent to the service.
        order_id = intent.getIntExtra("order_id", 0)
        order_user_id = intent.getIntExtra("order_user_id", 0)
        tv_title.text = "查看回单"
        iv_left.onClick { finish() }
        rv.layoutManager = GridLayoutManager(this, 3)
        rv.adapter = adapter
        // The preview gets the whole image list and starts at the tapped position. For example,
        // tapping the third cell opens image index 2 and still allows paging through the rest.
        adapter.setOnItemClickListener { _, _, position ->
            ImagePreview.getInstance()
                    .setContext(this)
                    .setIndex(position)
                    .setImageList(adapter.data)
                    .start()
        }
    }

    override fun start() {
        val params = HttpParams()
        params.put("method", "367ce0394513741b0c1021a54e877468ea38ce462c5e7fb2465ed258d8409e4c")
        params.put("order_id", order_id)
        params.put("order_user_id", order_user_id)
        // Tagging the request with this activity ties it to the activity, so it can be looked up
        // or cancelled by that tag.
        OkGo.post<BaseResponse<LookOrderBean>>("https://service.example/driver").tag(this).params(params)
                .execute(object : JsonCallback<BaseResponse<LookOrderBean>>(this, true) {
                    @SuppressLint("SetTextI18n")
                    override fun onSuccess(bean: BaseResponse<LookOrderBean>?) {
                        // If the response or its data is null, no view is touched and the layout's
                        // own text stays visible.
                        bean?.apply {
                            data?.apply {
                                // Each amount is shown with a ¥ prefix. For example, money_all of
                                // 350 is displayed as "¥350".
                                tv_money_warehousing.text = "¥" + money_warehousing
                                tv_money_other.text = "¥" + money_other
                                tv_money.text = "¥" + money
                                tv_money_all.text = "¥" + money_all
                                tv_remark.text = remark.toString()
                                tv_time.text = time.toString()
                                tv_status_desc.text = status_desc.toString()
                                // When the list is empty, the grid keeps whatever the adapter
                                // already holds and url stays "". Otherwise url takes the first
                                // image and the grid is replaced with the full list.
                                if (images.isNotEmpty()) {
                                    url = images[0]
                                    adapter.setNewData(images)
                                }
                            }
                        }
                    }

                })
    }

    override fun layoutId(): Int {
        return R.layout.activity_look_order
    }

    override fun initData() {

    }
}
