/*
 * Shows a driver's paged order list, or an apply panel when the user is not yet an active driver.
 * Visibility callbacks call getData, which loads the user profile, stores isIs_apply and
 * status_agreement, and either shows ll_apply or swaps it for the list and calls getUserData.
 * getUserData posts page p and either replaces or appends rows; swipe refresh and the
 * order-refresh event reset p to 1 first. Row taps and buttons read the stored profile flags to
 * pick a destination screen.
 */
package com.rentano.jufengsiji.ui.fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.adapter.HomeAdapter
import com.rentano.jufengsiji.base.BaseFragment
import com.rentano.jufengsiji.bean.HomeBean
import com.rentano.jufengsiji.bean.MeBean
import com.rentano.jufengsiji.http.BaseResponse
import com.rentano.jufengsiji.http.JsonCallback
import com.rentano.jufengsiji.ui.activity.BecomeDriverActivity
import com.rentano.jufengsiji.ui.activity.HomeOrderDetailsActivity
import com.rentano.jufengsiji.utils.AESUtils3
import com.rentano.jufengsiji.utils.AccountUtils
import com.rentano.jufengsiji.utils.eventBus.MessageEvent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import kotlinx.android.synthetic.main.fragment_home.view.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.support.v4.startActivity

class HomeFragment : BaseFragment() {
    /**
     * Created on first use, so initView and every later callback share the same adapter and data
     * list.
     */
    val itemAdapter: HomeAdapter by lazy {
        HomeAdapter()
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initView() {
        requireView().rv.layoutManager = LinearLayoutManager(requireView().rv.context)
        requireView().rv.adapter = itemAdapter
        itemAdapter.setOnItemClickListener { _, view, position ->
            startActivity<HomeOrderDetailsActivity>("type" to 0, "combine_id" to itemAdapter.data[position].combine_id)
        }
        // Child clicks come from the tv_phone and tv_qd views; any other child id is ignored.
        itemAdapter.setOnItemChildClickListener { _, view, position ->
            when (view!!.id) {
                R.id.tv_phone -> {    // 拨打电话
                    // Opens the dialer with the row's staff_mobile filled in but does not place
                    // the call, so no call permission is used here.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + itemAdapter.data[position].staff_mobile))
                    startActivity(intent)
                }

                R.id.tv_qd -> {       // 签订
                    // Only status_agreement 2 opens the details; every other value, including the
                    // starting 0 before getData returns, shows a "please sign the contract first"
                    // toast.
                    if (status_agreement==2){
                        startActivity<HomeOrderDetailsActivity>("type" to 0, "combine_id" to itemAdapter.data[position].combine_id)
                    }else{
                        Toast.makeText(requireActivity(), "请先签署合同", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        requireView().btn_login.onClick {
            // Opens BecomeDriverActivity with type 0 if the profile says the user already applied
            // and type 1 otherwise; before any profile loads, isIs_apply is false, so type 1 is
            // sent.
            if (isIs_apply){
                startActivity<BecomeDriverActivity>("type" to 0)

            }else{
                startActivity<BecomeDriverActivity>("type" to 1)
            }
        }
        requireView().mSwipeRefresh.setOnRefreshListener {
            // Resetting p to 1 makes the response replace the list instead of appending to it.
            p=1
            getUserData()
        }
        itemAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // A full page is treated as 10 rows: with p=2 and 14 rows loaded, 14 < 20 ends paging;
            // with 20 rows, p becomes 3 and the next page is fetched.
            if (mCurrentCounter <p*10){
                itemAdapter.loadMoreEnd()
            }else{
                p++
                getUserData()
            }
        }, requireView().rv)
    }
    /**
     * Filled from the profile in getData; it stays 0 until that request succeeds.
     */
    var status_agreement=0

     fun getUserData() {
        val params = HttpParams()
        params.put("method", "0fbec1cf8b8b1a036f451df9c66cb6cf")
        params.put("page", p)
        OkGo.post<BaseResponse<HomeBean>>("https://app.example/driver").tag(this)
                .params(params)
                .execute(object : JsonCallback<BaseResponse<HomeBean>>(requireActivity()) {
                    override fun onSuccess(response: BaseResponse<HomeBean>?) {
                        // The load-more and refresh indicators are reset whether or not the
                        // response carries data.
                        itemAdapter.loadMoreComplete()
                        requireView().mSwipeRefresh.isRefreshing = false
                        response?.data?.let {
                            val listBeans=it.list
                            // Page 1 replaces all rows and shows the empty view only when the list
                            // is empty; later pages append.
                            if (p == 1) {
                                itemAdapter.setNewData(listBeans)
                                if (listBeans.isEmpty()) {
                                    itemAdapter.setEmptyView(getEmptyView())
                                }
                            } else {
                                itemAdapter.addData(listBeans)
                            }
                            // Recorded after every successful page so the load-more check can tell
                            // whether the last page was full; a response with no data leaves it
                            // unchanged.
                            mCurrentCounter = itemAdapter.data.size
                        }
                    }
                })
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: MessageEvent) {    //订单刷新
      // Only an event whose text exactly matches the order-refresh string reloads from page 1;
      // other MessageEvents are ignored.
      if (messageEvent.mesage=="订单刷新"){
          p=1
          getUserData()
      }

    }

    fun pay(pay_type: String, combine_id: Int) { // 支付
        val params = HttpParams()
        params.put("method", "91e794398ce3059ea090be4a38a051cdf0ce00000a92887a")
        // combine_id is sent as text encrypted through AESUtils3, while pay_type is sent
        // unchanged.
        params.put("combine_id", AESUtils3.encryptByte2Base64(combine_id.toString()))
        params.put("pay_type", pay_type)
        OkGo.post<BaseResponse<MeBean>>("https://app.example/driver").tag(this)
                .params(params)
                .execute(object : JsonCallback<BaseResponse<MeBean>>(requireActivity()) {
                    override fun onSuccess(response: BaseResponse<MeBean>?) {
                        // The returned data is not read, so a successful response changes nothing
                        // on screen.
                        response?.data?.let {

                        }
                    }
                })
    }
    var isIs_apply = false
    fun getData() { // 获取用户信息
        val params = HttpParams()
        params.put("method", "d0182708cb12c0e7dac33a6038cf1e07")
        OkGo.post<BaseResponse<MeBean>>("https://app.example/driver").tag(this)
                .params(params)
                .execute(object : JsonCallback<BaseResponse<MeBean>>(requireActivity()) {
                    override fun onSuccess(response: BaseResponse<MeBean>?) {
                        response?.data?.let {
                            isIs_apply = it.isIs_apply
                            status_agreement=it.status_agreement
                            // The list is shown only when the user has applied and status_driver
                            // is 1; every other case shows the apply panel.
                            if (it.isIs_apply) {
                                if (it.status_driver==1){
                                    // Because the list is loaded only while it is still hidden,
                                    // later profile refreshes update the flags without refetching
                                    // orders.
                                    if (requireView().mSwipeRefresh.visibility==View.GONE){
                                        requireView().ll_apply.visibility = View.GONE
                                        requireView().mSwipeRefresh.visibility = View.VISIBLE
                                        requireView().mSwipeRefresh.isRefreshing = true
                                        getUserData()
                                    }
                                }else{
                                    requireView().ll_apply.visibility = View.VISIBLE
                                }

                            } else {
                                requireView().ll_apply.visibility = View.VISIBLE
                            }
                        }
                    }
                })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs only when the fragment is being shown, not when it is hidden.
        if (hidden == false) {
            if (AccountUtils.isLogin()) {
                // 只有登陆后判断
                getData()
            }
        }

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {

        super.setUserVisibleHint(isVisibleToUser)

        // Reloads when the page turns visible, and only once its view exists.
        if (isVisibleToUser == true && view != null) {
            if (AccountUtils.isLogin()) {
                // 只有登陆后判断
                getData()
            }
        }

    }

    /**
     * Calls getData with no login check, unlike the two visibility callbacks above.
     */
    override fun lazyLoad() {
        getData()
    }

    override fun onDestroy() {
        super.onDestroy()

    }
}
