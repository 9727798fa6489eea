/*
 * Shows one order's details and lets the driver act on it. The order is loaded by start() using
 * combine_id, which initView() reads from the intent. The response fills the header views, passes
 * the per-row list and status to OrderDetailsAdapter, and decides which bottom-button label, if
 * any, is shown. Button and row clicks dispatch on the clicked view's text or id to the cancel,
 * loaded, delivered and deposit-refund requests. Each of those requests, on a non-null message,
 * toasts it, posts an "订单刷新" event and finishes; onEvent reloads through start() whenever that
 * event arrives.
 */
package com.rentano.jufengsiji.ui.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.adapter.OrderDetailsAdapter
import com.rentano.jufengsiji.base.BaseActivity
import com.rentano.jufengsiji.bean.OrderDetails2Bean
import com.rentano.jufengsiji.http.BaseResponse
import com.rentano.jufengsiji.http.JsonCallback
import com.rentano.jufengsiji.utils.AESUtils3
import com.rentano.jufengsiji.utils.eventBus.MessageEvent
import com.rentano.jufengsiji.widget.showDialog
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import kotlinx.android.synthetic.main.activity_order_details.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * The bottom button btn_login is one view whose label depends on the loaded status, so its click
 * handler dispatches on the text the last load left on it.
 */
class OrderDetailsActivity : BaseActivity() {
    /**
     * Order id from the intent extra, or 0 when the extra is absent; every request in this class
     * sends it as order_id.
     */
    var combine_id = 0
    /**
     * Id of the row last touched in the list; 0 until a row child is clicked, so a bottom-button
     * action taken first sends 0.
     */
    var order_user_id = 0
    /**
     * Last status loaded by start(); passed to AddressActivity and to the adapter.
     */
    var status = 0
    val itemAdapter by lazy { OrderDetailsAdapter() }
    /**
     * Deposit amount as text from the last load.
     */
    var money: String = ""
    override fun layoutId(): Int {
        return R.layout.activity_order_details
    }

    override fun initView() {
        tv_title.text = "订单详情"
        tv_title.setTextColor(resources.getColor(R.color.color_white))
        iv_left.setImageResource(R.mipmap.back)
        iv_left.onClick {
            finish()
        }
        // Read before any request is made, because start() and every action send this value.
        combine_id = intent.getIntExtra("combine_id", 0)
        rl_title.setBackgroundColor(resources.getColor((R.color.color_main)))
        // Nested scrolling is turned off, presumably so the list scrolls with its parent instead
        // of on its own.
        rv.isNestedScrollingEnabled = false
        rv.adapter = itemAdapter
        rv.layoutManager = LinearLayoutManager(this)
        btn_login.onClick {
            // Only four labels have a branch. "审核中", "已退款" or any other label makes the click do
            // nothing.
            when (btn_login.text.toString()) {
                "取消订单" -> {
                    showDialog(
                        "提示",
                        "您要取消此订单吗?"
                    ) {
                        cancel()
                    }
                }
                "查看回单" -> {
                    startActivity<LookOrderActivity>("order_id" to combine_id)
                }
                "已送达" -> {
                    songDa()
                }
                "退定金" -> {
                    tuidingjin()
                }
            }
        }
        // Row child clicks first record the row id in order_user_id, then branch on which child
        // was hit.
        itemAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean: OrderDetails2Bean.ListBean = itemAdapter.data[position]
            order_user_id = bean.id
            when (view.id) {
                R.id.ll_look -> {
                    val send_lat = bean.send_lat
                    val send_lng = bean.send_lng
                    var driver_lat = bean.driver_lat
                    var driver_lng = bean.driver_lng
                    var city_name = bean.city_name
                    val receive_lat = bean.receive_lat
                    val receive_lng = bean.receive_lng
                    val receive_addr = bean.receive_addr
                    val send_addr = bean.send_addr
                    // No driver position yet: fall back to the sender's location
                    if (driver_lat.isEmpty()) {
                        driver_lat = send_lat
                        driver_lng = send_lng
                        city_name = send_addr
                    }
                    // The status passed along is the last status loaded by start(), not a per-row
                    // value.
                    startActivity<AddressActivity>(
                        "send_lat" to send_lat,
                        "send_lng" to send_lng,
                        "driver_lat" to driver_lat,
                        "driver_lng" to driver_lng,
                        "receive_lat" to receive_lat,
                        "receive_lng" to receive_lng,
                        "receive_addr" to receive_addr,
                        "send_addr" to send_addr,
                        "driver_add" to city_name,
                        "status" to status
                    )
                }
                R.id.tv_z -> {
                    // startActivity throws when no app handles the amapuri scheme; the catch turns
                    // that into a toast instead of a crash.
                    try {
                        // Builds a route to the sender's point. The address is URI-encoded so
                        // spaces, ampersands or Chinese text cannot break the query.
                        val uri = Uri.parse(
                            "amapuri://route/plan/?dlat=" + bean.send_lat + "&dlon=" + bean.send_lng
                                    + "&dname=" + Uri.encode(bean.send_addr) + "&dev=0&t=0"
                        )
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        startActivity(intent)
                    } catch (e: Exception) {
                        val toast: Toast = Toast.makeText(this, "请安装高德地图进行导航", Toast.LENGTH_SHORT)
                        toast.show()
                    }
                }
                R.id.tv_x -> {
                    try {
                        // Same as the branch above, but the destination is the receiver's point.
                        val uri = Uri.parse(
                            "amapuri://route/plan/?dlat=" + bean.receive_lat + "&dlon=" + bean.receive_lng
                                    + "&dname=" + Uri.encode(bean.receive_addr) + "&dev=0&t=0"
                        )
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        startActivity(intent)
                    } catch (e: Exception) {
                        val toast: Toast = Toast.makeText(this, "请安装高德地图进行导航", Toast.LENGTH_SHORT)
                        toast.show()
                    }
                }
                R.id.btn_complete -> {
                    // The row button's label, set by the adapter, chooses the action. Unlike the
                    // bottom button, the receipt screens here also get this row's order_user_id.
                    when ((view as Button).text) {
                        "已装车" -> {
                            zhuangche()
                        }
                        "已送达" -> {
                            songDa()
                        }
                        "查看回单" -> {
                            startActivity<LookOrderActivity>(
                                "order_id" to combine_id,
                                "order_user_id" to order_user_id
                            )
                        }
                        "上传回单" -> {
                            startActivity<UploadOrderactivity>(
                                "order_id" to combine_id,
                                "order_user_id" to order_user_id
                            )
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
    }

    override fun immersionbar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_main)
            .statusBarDarkFont(false)
            .flymeOSStatusBarFontColor(R.color.white)
            .keyboardEnable(false)
            .fitsSystemWindows(true)
            .init()
    }

    /**
     * Marks this screen as taking part in EventBus, so onEvent can receive the refresh event.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Fetches the order and redraws the screen; it is also called again by onEvent to reload.
     */
    override fun start() {
        val params = HttpParams()
        params.put("method", "cb59ba1d5a86fbc8defa4e882206abaa")
        params.put("order_id", combine_id)
        // The second JsonCallback argument is true for every request in this class.
        OkGo.post<BaseResponse<OrderDetails2Bean>>("https://api.example/driver").tag(this).params(params)
            .execute(object : JsonCallback<BaseResponse<OrderDetails2Bean>>(
                this@OrderDetailsActivity, true
            ) {
                override fun onSuccess(response: BaseResponse<OrderDetails2Bean>?) {
                    // A null response or null data returns early and leaves every view as it was.
                    val data: OrderDetails2Bean = response?.data ?: return
                    status = data.status
                    tv_order_num.text = "订单编号:" + data.out_trade_no
                    tv_status_desc.text = data.status_desc
                    tv_money.text = data.money
                    tv_user_name.text = "发货人：" + data.user_name
                    tv_user_mobile.text = data.user_mobile
                    tv_order_time.text = data.create_time
                    tv_remark.text = data.remark
                    tv_jdsj.text = data.receive_time
                    tv_pcsj.text = data.car_time
                    tv_dj.text = data.money_deposit + "元"
                    tv_finish_time.text = data.finish_time
                    // The listener is replaced on each load. It reads tv_user_mobile when tapped,
                    // so it dials the number from the latest load.
                    tv_phone.onClick {
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data = Uri.parse("tel:" + tv_user_mobile.text)
                        startActivity(intent)
                    }
                    money = data.money_deposit
                    // Status is handed to the adapter before the new list, so rows bound from
                    // setNewData can see the current status.
                    itemAdapter.status = status
                    itemAdapter.setNewData(data.list)
                    // Only -1, 1, 2 and 3 have branches. Any other status keeps the visibility the
                    // views already had.
                    when (data.status) {
                        //取消订单
                        -1 -> {
                            ll_tdj.visibility = View.GONE
                            tv_tdj.visibility = View.GONE
                            tv_wcsj.visibility = View.VISIBLE
                            ll_wancshij.visibility = View.VISIBLE
                            ll_qx.visibility = View.VISIBLE
                            tv_qx.visibility = View.VISIBLE
                            tv_qx2.text = data.cancel_time
                            // Refund state 0 gives an actionable "退定金" label. A value of 1 gives
                            // "审核中", and any other value gives "已退款"; neither of those two labels
                            // matches a branch in the click handler.
                            if (data.status_deposit_refund == 0) {
                                btn_login.text = "退定金"
                            } else if (data.status_deposit_refund == 1) {
                                btn_login.text = "审核中"
                            } else {
                                btn_login.text = "已退款"
                            }
                        }
                        // A new order: deposit and finish rows are hidden, and the button becomes
                        // a grey "取消订单" that leads to cancel() through a confirmation dialog.
                        1 -> {
                            ll_tdj.visibility = View.GONE
                            ll_wjd.visibility = View.GONE
                            ll_dj2.visibility = View.GONE
                            btn_login.text = "取消订单"
                            btn_login.setTextColor(Color.parseColor("#333333"))
                            btn_login.setBackgroundResource(R.drawable.bg_me_1)
                        }
                        2 -> {
                            btn_login.text = "已送达"
                            ll_tdj.visibility = View.GONE
                            // At status 2 the bottom button is hidden, so "已送达" can only be sent
                            // from a row's btn_complete.
                            btn_login.visibility = View.GONE
                            ll_dj2.visibility = View.GONE
                            tv_tdj.visibility = View.GONE
                            ll_wancshij.visibility = View.GONE
                            tv_wcsj.visibility = View.GONE
                        }
                        //完成
                        3 -> {
                            ll_tdj.visibility = View.GONE
                            tv_tdj.visibility = View.GONE
                            tv_wcsj.visibility = View.VISIBLE
                            ll_wancshij.visibility = View.VISIBLE
                            btn_login.visibility = View.VISIBLE
                            btn_login.setBackgroundResource(R.drawable.bg_me_2)
                            btn_login.setTextColor(resources.getColor(R.color.color_main))
                            if (data.status_deposit_refund == 0) {
                                btn_login.text = "退定金"
                            } else if (data.status_deposit_refund == 1) {
                                btn_login.text = "审核中"
                            } else {
                                btn_login.text = "已退款"
                            }
                        }
                    }
                }
            })
    }

    /**
     * Cancels the whole order. Here order_id is sent encrypted through AESUtils3, whereas
     * zhuangche and songDa send the plain id.
     */
    fun cancel() {
        val params = HttpParams()
        params.put("method", "367ce0394513741b506a63707e41143f552f558fec87b619")
        params.put("order_id", AESUtils3.encryptByte2Base64(combine_id.toString()))
        OkGo.post<BaseResponse<Void>>("https://api.example/driver").tag(this).params(params)
            .execute(object : JsonCallback<BaseResponse<Void>>(this@OrderDetailsActivity, true) {
                override fun onSuccess(response: BaseResponse<Void>?) {
                    // A response without msg returns before the toast, the refresh event and
                    // finish(), so the screen stays open.
                    val msg = response?.msg ?: return
                    val toast: Toast = Toast.makeText(this@OrderDetailsActivity, msg, Toast.LENGTH_SHORT)
                    toast.show()

                    // The event tells any subscriber to reload; this screen then closes itself.
                    val event: MessageEvent = MessageEvent()
                    event.mesage = "订单刷新"
                    EventBus.getDefault().post(event)
                    finish()
                }
            })
    }

    /**
     * Marks the row in order_user_id as loaded. It is reached only from a row's btn_complete, so
     * order_user_id is that row's id.
     */
    fun zhuangche() {
        val params = HttpParams()
        params.put("method", "367ce0394513741b0f7423783ede9dd284426077bcdcf6197221208487db72c7")
        params.put("order_id", combine_id)
        // The row id is sent in plain form next to the plain order id.
        params.put("order_user_id", order_user_id)
        OkGo.post<BaseResponse<Void>>("https://api.example/driver").tag(this).params(params)
            .execute(object : JsonCallback<BaseResponse<Void>>(this@OrderDetailsActivity, true) {
                override fun onSuccess(response: BaseResponse<Void>?) {
                    val msg = response?.msg ?: return
                    val toast: Toast = Toast.makeText(this@OrderDetailsActivity, msg, Toast.LENGTH_SHORT)
                    toast.show()

                    val event: MessageEvent = MessageEvent()
                    event.mesage = "订单刷新"
                    EventBus.getDefault().post(event)
                    finish()
                }
            })
    }

    /**
     * Marks a row as delivered. When reached from btn_login, order_user_id is whatever row was
     * last touched, or 0 if none was.
     */
    fun songDa() {
        val params = HttpParams()
        params.put("method", "367ce0394513741b0fbb8189cf791263aed8c8293dd85ebe")
        params.put("order_id", combine_id)
        params.put("order_user_id", order_user_id)
        OkGo.post<BaseResponse<Void>>("https://api.example/driver").tag(this).params(params)
            .execute(object : JsonCallback<BaseResponse<Void>>(this@OrderDetailsActivity, true) {
                override fun onSuccess(response: BaseResponse<Void>?) {
                    val msg = response?.msg ?: return
                    val toast: Toast = Toast.makeText(this@OrderDetailsActivity, msg, Toast.LENGTH_SHORT)
                    toast.show()

                    val event: MessageEvent = MessageEvent()
                    event.mesage = "订单刷新"
                    EventBus.getDefault().post(event)
                    finish()
                }
            })
    }


    /**
     * Asks for the deposit refund on the whole order, with the order id encrypted as in cancel().
     * It sends no row id.
     */
    fun tuidingjin() {
        val params = HttpParams()
        params.put("method", "367ce0394513741bd35b1a60219c6bd962b98553fe331249285c979e441c33b2")
        params.put("order_id", AESUtils3.encryptByte2Base64(combine_id.toString()))
        OkGo.post<BaseResponse<Void>>("https://api.example/driver").tag(this).params(params)
            .execute(object : JsonCallback<BaseResponse<Void>>(this@OrderDetailsActivity, true) {
                override fun onSuccess(response: BaseResponse<Void>?) {
                    val msg = response?.msg ?: return
                    val toast: Toast = Toast.makeText(this@OrderDetailsActivity, msg, Toast.LENGTH_SHORT)
                    toast.show()

                    val event: MessageEvent = MessageEvent()
                    event.mesage = "订单刷新"
                    EventBus.getDefault().post(event)
                    finish()
                }
            })
    }

    /**
     * Runs on the main thread, as start() and its view updates need. Any event whose text is not
     * "订单刷新" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: MessageEvent) {
        if (messageEvent.mesage == "订单刷新") {
            start()
        }
    }
}
