/*
 * Shows a balance and a paged list of wallet entries fetched by POST. Pull-to-refresh goes back to
 * page 1, and load-more moves to the next page. initView wires the views and listeners. start
 * sends the request for the current p. Its callback either replaces or appends the adapter data,
 * then stores the total in mCurrentCounter, which the load-more check compares against p*10. The
 * balance field keeps the last server value so the withdraw button can pass it on.
 */
package com.rentano.jufengsiji.ui.activity

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.adapter.WalletAdapter
import com.rentano.jufengsiji.base.BaseActivity
import com.rentano.jufengsiji.bean.WalletBean
import com.rentano.jufengsiji.http.BaseResponse
import com.rentano.jufengsiji.http.JsonCallback
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.noober.background.view.BLTextView
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivity

/**
 * description ：钱包
 */
class WalletActivity:BaseActivity() {
    val itemAdapter:WalletAdapter by lazy { WalletAdapter() }
    /**
     * Empty until the first successful response, so tapping withdraw before then passes an empty
     * string.
     */
    var balance=""

    override fun layoutId(): Int=R.layout.activity_wallet

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text="我的余额"
        findViewById<ImageView>(R.id.iv_left).onClick {
            finish()
        }
        findViewById<BLTextView>(R.id.tv_withdraw).onClick {
            startActivity<WithdrawActivity>("balance" to balance)
        }

        val rv = findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager= LinearLayoutManager(this)
        rv.adapter=itemAdapter
        itemAdapter.setOnLoadMoreListener({
            // This assumes pages of 10 items. With p=2 and 15 items loaded, 15<20 means the last
            // page was short, so loading ends instead of asking for page 3.
            if (mCurrentCounter<p*10){
                //数量不够
                itemAdapter.loadMoreEnd()
            }else{
                p+=1
                start()
            }
        }, findViewById<RecyclerView>(R.id.rv))
        findViewById<SwipeRefreshLayout>(R.id.mSwipeRefresh).setOnRefreshListener {
            // Setting p back to 1 makes the callback replace the list instead of appending to it.
            p=1
            start()
        }
    }

    override fun initData() {

    }
    override fun start() {
        val params = HttpParams()
        params.put("page",p)
        params.put("method","2f9f4037bd7a1e00a02916796d91e027")
        OkGo.post<BaseResponse<WalletBean>>("https://api.example/driver")
            .tag(this)
            .params(params)
            .execute(object :JsonCallback<BaseResponse<WalletBean>>(this){
                override fun onSuccess(success: BaseResponse<WalletBean>?) {
                    // Both loading indicators stop before the null check, so they clear even when
                    // the response has no data.
                    itemAdapter.loadMoreComplete()
                    findViewById<SwipeRefreshLayout>(R.id.mSwipeRefresh).isRefreshing = false
                    success?.data?.let {
                        balance=it.balance
                        findViewById<TextView>(R.id.tv_balance).text=balance
                        val list = it.list
                        // On page 1 an empty list shows emptyView; an empty later page just
                        // appends nothing.
                        if (p==1){
                            itemAdapter.setNewData(list)
                            if (list.isEmpty()){
                                itemAdapter.setEmptyView(emptyView)
                            }
                        }else{
                            itemAdapter.addData(list)
                        }
                        // The load-more check uses this running total of all loaded items, not the
                        // size of this page.
                        mCurrentCounter = itemAdapter.data.size
                    }

                }

            })
    }

}
