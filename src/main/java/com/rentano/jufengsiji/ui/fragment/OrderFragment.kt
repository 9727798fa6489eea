/*
 * Lists a driver's orders for one status tab and runs per-order actions against the same server
 * endpoint. initView maps the tab argument to a status value and wires up the list,
 * pull-to-refresh, load-more and row buttons; lazyLoad starts the first fetch. getDataFromServer
 * sends the inherited page counter p with that status, replaces the list on page 1 and appends on
 * later pages, then stores the loaded row count in mCurrentCounter for the load-more check. The
 * cancel, load and deliver actions post a MessageEvent on success, and onEvent reloads from page 1
 * when it receives that event; the deposit action reloads this fragment directly.
 */
package com.rentano.jufengsiji.ui.fragment

import android.content.Intent
import android.net.Uri

import androidx.recyclerview.widget.LinearLayoutManager

import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.adapter.OrderAdapter
import com.rentano.jufengsiji.base.BaseFragment
import com.rentano.jufengsiji.bean.OrderListBean
import com.rentano.jufengsiji.http.BaseResponse
import com.rentano.jufengsiji.http.JsonCallback
import com.rentano.jufengsiji.ui.activity.LookOrderActivity
import com.rentano.jufengsiji.ui.activity.OrderDetailsActivity
import com.rentano.jufengsiji.ui.activity.UploadOrderactivity
import com.rentano.jufengsiji.utils.AESUtils3
import com.rentano.jufengsiji.utils.eventBus.MessageEvent
import com.rentano.jufengsiji.widget.showDialog
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams

import kotlinx.android.synthetic.main.fragment_order.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.support.v4.startActivity
import org.jetbrains.anko.support.v4.toast

class OrderFragment : BaseFragment() {
    /**
     * Status filter sent with every list request; it stays 0 until initView runs.
     */
    var index = 0
    /**
     * Created on first access, so one adapter holds the rows across refreshes: setNewData replaces
     * them and addData appends.
     */
    val adapter by lazy { OrderAdapter() }

    override fun initView() {
        //标签位置加一作为状态值，第四个标签对应 -1
        index = (requireArguments().getInt("index", 0) + 1)
        // Example: tab argument 3 gives 4, which becomes -1, while arguments 0 to 2 give 1 to 3; a
        // missing argument defaults to 0 and gives status 1.
        if (index == 4) index = -1
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
        mSwipeRefresh.setOnRefreshListener {
            // Setting p back to 1 makes getDataFromServer replace the list instead of appending to
            // it.
            p = 1
            getDataFromServer()
        }
        adapter.setOnLoadMoreListener({
            // Pages are assumed to hold ten rows. After page 2 returns 17 rows in total, 17 < 20,
            // so the end footer shows. With exactly 20 rows, p becomes 3 and another request goes
            // out.
            if (mCurrentCounter < p * 10) {
                adapter.loadMoreEnd()
            } else {
                p++
                getDataFromServer()
            }
        }, rv)
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_tuidingj -> {
                    tuidingjin(adapter.data[position].id)
                }
                R.id.tv_cancel -> {
                    // The cancel request runs only after the user confirms in the dialog.
                    showDialog(
                        "提示", "您要取消此订单吗?"
                    ) {
                        cancel(adapter.data[position].id)//货运订单取消
                    }
                }
                R.id.tv_detail -> {
                    startActivity<OrderDetailsActivity>("combine_id" to adapter.data[position].id)
                }
                R.id.iv_phone -> {
                    val intent = Intent(Intent.ACTION_DIAL)
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call.
                    intent.data = Uri.parse("tel:${adapter.data[position].staff_mobile}")
                    startActivity(intent)
                }
                R.id.tv_status -> {
                    // The status button's action depends on the row's current status; any value
                    // other than 1, 2 or 3 does nothing.
                    when (adapter.data[position].status) {
                        1 -> {
                            //装车
                            zhuangChe(adapter.data[position].id)
                        }
                        2 -> {
                            //送达
                            songDa(adapter.data[position].id)
                        }
                        3 -> {
                            // Both branches pass the same order id under "order_id"; only the
                            // target screen differs.
                            if (adapter.data[position].isStatus_receipt) {
                                //查看签收单  或者上传签收单
                                startActivity<LookOrderActivity>("order_id" to adapter.data[position].id)
                            } else {
                                startActivity<UploadOrderactivity>("order_id" to adapter.data[position].id)
                            }
                        }
                    }
                }
            }
        }

    }


    override fun lazyLoad() {
        // Shows the spinner by hand because this first load is not started by a pull gesture;
        // onSuccess clears it.
        mSwipeRefresh.isRefreshing = true
        getDataFromServer()
    }


    fun getDataFromServer() {
        val params = HttpParams()
        // Every request in this class posts to the same URL and differs only in this method string
        // and its other params.
        params.put("method", "f5abdcbd81829d5dc5673839d7442f05")
        params.put("page", p)
        params.put("status", index)
        // Tagging with the fragment lets OkGo find or cancel these requests by this tag.
        OkGo.post<BaseResponse<OrderListBean>>("https://api.freight-app.example/driver").tag(this).params(params)
            .execute(object : JsonCallback<BaseResponse<OrderListBean>>(requireActivity()) {
                override fun onSuccess(success: BaseResponse<OrderListBean>?) {
                    // Both spinners stop whether or not the response carries data.
                    adapter.loadMoreComplete()
                    mSwipeRefresh.isRefreshing = false
                    // A null response or null data leaves both the list and mCurrentCounter
                    // unchanged.
                    success?.data?.let { data ->
                        val list = data.list
                        // On page 1 the list is replaced, and the empty view is set if nothing
                        // came back; later pages append.
                        if (p == 1) {
                            adapter.setNewData(list)
                            if (list.isEmpty()) adapter.setEmptyView(getEmptyView())
                        } else adapter.addData(list)
                        // Counts every loaded row, not just this page, so the load-more check can
                        // compare it against p * 10.
                        mCurrentCounter = adapter.data.size
                    }
                }
            })
    }


    fun cancel(id: Int) {
        val params = HttpParams()
        params.put("method", "367ce0394513741b506a63707e41143f552f558fec87b619")//取消配送
        // This action and tuidingjin send the id as an AESUtils3 Base64 string, while zhuangChe
        // and songDa send the raw integer.
        params.put("order_id", AESUtils3.encryptByte2Base64(id.toString()))
        OkGo.post<BaseResponse<Void>>("https://api.freight-app.example/driver").tag(this).params(params)
            .execute(object : JsonCallback<BaseResponse<Void>>(requireActivity(), true) {
                override fun onSuccess(success: BaseResponse<Void>?) {
                    // The toast and refresh event happen only when the response carries a message;
                    // a response without msg leaves the list as it was.
                    success?.msg?.let {
                        toast(it)
                        //取消订单成功
                        val event = MessageEvent()
                        event.mesage = "订单刷新"
                        // Posting the event instead of reloading directly lets every registered
                        // onEvent handler reload, including this one's.
                        EventBus.getDefault().post(event)//取消成功后触发刷新
                    }
                }
            })
    }


    /**
     * Called from the status-1 button; when a message comes back it broadcasts the same refresh
     * event as cancel.
     */
    fun zhuangChe(id: Int) {
        val params = HttpParams()
        params.put("method", "367ce0394513741b0f7423783ede9dd2512e1807dab8476d")
        params.put("order_id", id)
        OkGo.post<BaseResponse<Void>>("https://api.freight-app.example/driver").tag(this).params(params)
            .execute(object : JsonCallback<BaseResponse<Void>>(requireActivity(), true) {
                override fun onSuccess(success: BaseResponse<Void>?) {
                    success?.msg?.let {
                        toast(it)
                        val event = MessageEvent()
                        event.mesage = "订单刷新"
                        EventBus.getDefault().post(event)
                    }
                }
            })
    }


    /**
     * Called from the status-2 button; when a message comes back it broadcasts the same refresh
     * event as cancel and zhuangChe.
     */
    fun songDa(id: Int) {
        val params = HttpParams()
        params.put("method", "367ce0394513741bf7a676ae378a8bc304dec05ae59eb25b")
        params.put("order_id", id)
        OkGo.post<BaseResponse<Void>>("https://api.freight-app.example/driver").tag(this).params(params)
            .execute(object : JsonCallback<BaseResponse<Void>>(requireActivity(), true) {
                override fun onSuccess(success: BaseResponse<Void>?) {
                    success?.msg?.let {
                        toast(it)
                        val event = MessageEvent()
                        event.mesage = "订单刷新"
                        EventBus.getDefault().post(event)
                    }
                }
            })
    }

    /**
     * On success it reloads page 1 of this fragment directly instead of posting the event, so no
     * other subscriber is told.
     */
    fun tuidingjin(id: Int) {
        val params = HttpParams()
        params.put("method", "367ce0394513741bd35b1a60219c6bd962b98553fe331249285c979e441c33b2")
        params.put("order_id", AESUtils3.encryptByte2Base64(id.toString()))
        OkGo.post<BaseResponse<Void>>("https://api.freight-app.example/driver").tag(this).params(params)
            .execute(object : JsonCallback<BaseResponse<Void>>(requireActivity(), true) {
                override fun onSuccess(success: BaseResponse<Void>?) {
                    success?.msg?.let {
                        toast(it)
                        p = 1
                        getDataFromServer()
                    }
                }
            })
    }

    /**
     * MAIN delivers the event on the UI thread, which the adapter and spinner updates in
     * getDataFromServer need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: MessageEvent) {
        // Only the exact string posted by the action methods triggers a reload; any other
        // MessageEvent is ignored.
        if (messageEvent.mesage == "订单刷新") {
            p = 1
            getDataFromServer()
        }
    }


    override fun useEventBus(): Boolean {
        // Tells BaseFragment this fragment uses EventBus; onEvent only receives events while the
        // fragment is registered.
        return true
    }

    override fun getLayoutId(): Int {
        // This layout provides rv and mSwipeRefresh, which are reached through the synthetic
        // import.
        return R.layout.fragment_order
    }
}
