/*
 * Shows one order's details, fetched by combine_id, and takes payment of its deposit. initView
 * reads combine_id and sets up the list. start requests the details, fills the views and stores
 * the deposit in money. The pay button opens a confirmation dialog and then a pay-type picker,
 * whose choice goes to pay. The Alipay path runs PayTask on a worker thread and hands the result
 * to mHandler on the main thread. Success on either paid path posts a refresh MessageEvent and
 * closes the screen.
 */
package com.rentano.jufengsiji.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.adapter.OrderHomeDetailsAdapter
import com.rentano.jufengsiji.base.BaseActivity
import com.rentano.jufengsiji.bean.MeBean
import com.rentano.jufengsiji.bean.OrderDetailsBean
import com.rentano.jufengsiji.http.BaseResponse
import com.rentano.jufengsiji.http.JsonCallback
import com.rentano.jufengsiji.utils.AESUtils3
import com.rentano.jufengsiji.utils.eventBus.MessageEvent
import com.rentano.jufengsiji.utils.payUtils.PayResult
import com.rentano.jufengsiji.widget.MyDialog
import com.rentano.jufengsiji.widget.showHomeDialog
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import kotlinx.android.synthetic.main.activity_home_order_details.*
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.onClick

class HomeOrderDetailsActivity :BaseActivity(){
    /**
     * Defaults to 0 when the launching intent has no extra, and that 0 is then sent to the server
     * unchanged.
     */
    var combine_id:Int=0
    var type=0
    val itemAdapter: OrderHomeDetailsAdapter by lazy {
        OrderHomeDetailsAdapter()
    }
    /**
     * Stays empty until the details response arrives, so the confirmation dialog shows an empty
     * amount if the button is pressed earlier.
     */
    var money=""
    override fun layoutId(): Int {
        return R.layout.activity_home_order_details
    }

    override fun initView() {
        tv_title.text="订单详情"
        tv_title.setTextColor(resources.getColor(R.color.color_white))
        iv_left.setImageResource(R.mipmap.back)
        iv_left.onClick {
            finish()
        }

        combine_id = intent.getIntExtra("combine_id",0)
        rl_title.setBackgroundColor(resources.getColor(R.color.color_main))
        // Stops the RecyclerView from dispatching nested scroll events to its parent layout.
        rv.isNestedScrollingEnabled = false
        rv.adapter = itemAdapter
        rv.layoutManager = LinearLayoutManager(this)
        // The confirmation dialog, then the pay-type selector, must both complete before pay
        // receives the chosen type string.
        btn_login.onClick {
            showHomeDialog(money){
                MyDialog(this@HomeOrderDetailsActivity).showSelectPayDialog{
                    pay(it,combine_id)
                }
            }
        }
    }

    //沉浸式
    override fun immersionbar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_main)
            .statusBarDarkFont(false)
            .flymeOSStatusBarFontColor(R.color.white)
            .keyboardEnable(false)
            .fitsSystemWindows( true)
            .init()
    }

    override fun initData() {
    }

    /**
     * Reads combine_id, so it depends on initView having already stored the intent extra.
     */
    override fun start() {
        val params: HttpParams = HttpParams()
        params.put("method", "0300c775e3a20b40bd629e9a706bc1a5b93194410ecba32f")
        params.put("combine_id", combine_id)
        // Tagging the request with this activity lets OkGo cancel it by tag.
        OkGo.post<BaseResponse<OrderDetailsBean>>("https://driver-api.example/driver")
            .tag(this)
            .params(params)
            .execute(object : JsonCallback<BaseResponse<OrderDetailsBean>>(this@HomeOrderDetailsActivity, true) {

                override fun onSuccess(t: BaseResponse<OrderDetailsBean>?) {
                    // A null response or null data leaves every view at its layout default.
                    t?.data?.let {
                        tv_order_num.text = "订单编号:"+it.out_trade_no
                        tv_status_desc.text=it.status_desc
                        tv_money.text=it.money
                        tv_user_name.text="发货人："+it.user_name
                        tv_user_mobile.text=it.user_mobile
                        tv_order_time.text=it.order_time
                        tv_remark.text=it.remark
                        // The listener is reattached on each successful load and dials whatever
                        // tv_user_mobile shows at click time; ACTION_DIAL only opens the dialer,
                        // so no call permission is involved.
                        tv_phone.onClick { _ ->
                            val intent = Intent(Intent.ACTION_DIAL)
                            intent.data = Uri.parse("tel:${tv_user_mobile.text}")
                            startActivity(intent)
                        }
                        // The amount passed to the pay dialog is money_deposit, not the money
                        // value shown in tv_money.
                        money = it.money_deposit
                        itemAdapter.setNewData(it.list)
                    }
                }



            })
    }

    // 支付类型 1.微信 2.支付宝 3.余额
    fun pay(pay_type:String,combine_id:Int){
        // These parameters are used only by the balance branch; the Alipay branch builds its own
        // identical set.
        val params = HttpParams()
        params.put("method", "91e794398ce3059ea090be4a38a051cdf0ce00000a92887a")
        // The id is sent encrypted and Base64-encoded here, while fukuanshibai sends it as plain
        // text.
        params.put("combine_id", AESUtils3.encryptByte2Base64(combine_id.toString()))
        params.put("pay_type", pay_type)

        // Any pay_type other than the three listed matches no branch and sends nothing.
        when(pay_type){
            "1" -> {
                // Type 1 only shows a toast and makes no request.
                Toast.makeText(this,"暂未开通",Toast.LENGTH_SHORT).show()

            }
            "2" -> {
                val params = HttpParams()
                params.put("method", "91e794398ce3059ea090be4a38a051cdf0ce00000a92887a")
                params.put("combine_id", AESUtils3.encryptByte2Base64(combine_id.toString()))
                params.put("pay_type", pay_type)
                OkGo.post<BaseResponse<MeBean>>("https://driver-api.example/driver")
                    .tag(this)
                    .params(params)
                    .execute(object : JsonCallback<BaseResponse<MeBean>>(this@HomeOrderDetailsActivity) {

                        override fun onSuccess(t: BaseResponse<MeBean>?) {
                            t?.data?.let {
                                // The returned pay_info string is handed to the Alipay SDK as the
                                // order info.
                                toAliPay(it.pay_info)
                            }
                        }

                    })
            }
            "3" -> {
                OkGo.post<BaseResponse<Void>>("https://driver-api.example/driver").tag(this).params(params)
                    .execute(object : JsonCallback<BaseResponse<Void>>(this@HomeOrderDetailsActivity) {

                        override fun onSuccess(t: BaseResponse<Void>?) {
                            // The toast, event and finish all run only when the response carries a
                            // non-null msg.
                            t?.msg?.let {
                                Toast.makeText(this@HomeOrderDetailsActivity,it, Toast.LENGTH_SHORT).show()
                                val event = MessageEvent()
                                // Subscribers elsewhere recognise the refresh request by this
                                // exact message text.
                                event.setMesage("订单刷新")
                                //传递消息事件
                                EventBus.getDefault().post(event)
                                finish()
                            }
                        }
                    })
            }
        }
    }

    fun toAliPay(orderInfo:String){
        // payV2 blocks until the Alipay flow ends, so it runs off the main thread and returns its
        // result through mHandler.
        Thread {
            val payTask = PayTask(this)
            // The second argument asks the SDK to show its loading indicator.
            val payV2 = payTask.payV2(orderInfo, true)
            val msg = Message()
            msg.`what` = SDK_PAY_FLAG
            msg.obj = payV2
            mHandler.sendMessage(msg)
        }.start()

    }
    val SDK_PAY_FLAG = 1;
    /**
     * The no-argument Handler binds to the looper of the constructing thread, which is the main
     * thread here, so handleMessage can touch views and show toasts.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.`what`) {
                SDK_PAY_FLAG -> {
                    // payV2 returns a Map of result fields, which PayResult wraps to expose
                    // resultStatus.
                    val payResult = PayResult(msg.obj as Map<String, String>)
                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(this@HomeOrderDetailsActivity, "付款成功", Toast.LENGTH_SHORT).show()

                        val event = MessageEvent()
                        event.setMesage("订单刷新")
                        //传递消息事件
                        EventBus.getDefault().post(event)
                        finish()
                    } else {
                        Toast.makeText(this@HomeOrderDetailsActivity, "付款失败", Toast.LENGTH_SHORT).show()
                        // Every status other than the success code, including a cancelled payment,
                        // shows the failure toast and calls fukuanshibai.
                        fukuanshibai()
                    }
                }
            }
        }
    }

    /**
     * Posts combine_id as a plain string under a different method value than pay uses.
     */
    fun fukuanshibai(){
        val params = HttpParams()
        params.put("method", "0300c775e3a20b406d23a2707dec02df27b4e978028e271f9de6a99bbdb891c9")
        params.put("combine_id", combine_id.toString())



        OkGo.post<BaseResponse<Void>>("https://driver-api.example/driver").tag(this).params(params)
            .execute(object : JsonCallback<BaseResponse<Void>>(this@HomeOrderDetailsActivity) {

                // The response is ignored, so the screen stays open and nothing changes after this
                // call.
                override fun onSuccess(t: BaseResponse<Void>?) {

                }
            })

    }



    override fun onDestroy() {
        super.onDestroy()
    }
}
