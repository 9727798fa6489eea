/*
 * Shows a paged list of route entries that can be refreshed, extended, added to and deleted.
 * initView wires the title, back and add buttons, the list, swipe-to-refresh and load-more. start
 * runs the first fetch, and getAddress posts the current page number p and either replaces or
 * extends the adapter's data. Any reset (refresh, a successful add, or a delete that returns a
 * message) sets p to 1 before calling getAddress again, so the first page replaces the list
 * instead of being appended.
 */
package com.rentano.jufengsiji.ui.activity

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.adapter.SettingAdapter
import com.rentano.jufengsiji.base.BaseActivity
import com.rentano.jufengsiji.bean.SettingBean
import com.rentano.jufengsiji.http.BaseResponse
import com.rentano.jufengsiji.http.JsonCallback
import com.rentano.jufengsiji.utils.AESUtils3
import com.rentano.jufengsiji.widget.showDialog
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import kotlinx.android.synthetic.main.activity_setting2.*
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.toast

class Setting2Activity:BaseActivity(){
    val itemAdapter: SettingAdapter by lazy { SettingAdapter() }


    override fun layoutId(): Int {
        return R.layout.activity_setting2
    }

    override fun initData() {
    }

    override fun initView() {
        tv_title.text="听单路线"
        iv_left.onClick {
            finish()
        }
        btn_add.onClick {
            // Request code 30 is matched in onActivityResult, which reloads page 1 only when the
            // result is RESULT_OK.
            startActivityForResult<AddAddressActivity>(30)
        }
        rv.apply {
            layoutManager= LinearLayoutManager(context)
            adapter=itemAdapter
        }
        itemAdapter.setOnItemChildClickListener { _, view, position ->
            when(view.id){
                R.id.iv_del->{
                    showDialog("提示","确定删除此线路吗?"){
                        // The id is looked up when the dialog is confirmed, using the position
                        // captured when the delete icon was clicked.
                        del(itemAdapter.data[position].id)
                    }
                }
            }
        }
        mSwipeRefresh.setOnRefreshListener {
            p=1
            getAddress()
        }
        itemAdapter.setOnLoadMoreListener({
            // A full page is taken to hold 10 items. With p=2 and 17 loaded items, 17 < 20, so the
            // last page was short and loading stops. With 20 items, p becomes 3 and the next page
            // is fetched.
            if (mCurrentCounter < p*10){
                itemAdapter.loadMoreEnd()
                return@setOnLoadMoreListener
            }
            p++
            getAddress()
        }, rv)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            30->{
                if(resultCode== Activity.RESULT_OK){
                    p=1
                    getAddress()
                }
            }
        }
    }

    override fun start() {
        // The spinner is set here by hand because the first fetch is not started by a swipe.
        // onSuccess clears it.
        mSwipeRefresh.isRefreshing=true
        getAddress()
    }

    private fun getAddress() {
        val map= HttpParams()
        map.put("page",p)
        map.put("method","731d6ab2d0e38c822beca9c7f514edb3")
        OkGo.post<BaseResponse<SettingBean>>("https://logistics.example/driver")
                .tag(this)
                .params(map)
                .execute(object :JsonCallback<BaseResponse<SettingBean>>(this){
                    override fun onSuccess(success: BaseResponse<SettingBean>?) {
                        itemAdapter.loadMoreComplete()
                        mSwipeRefresh.isRefreshing=false
                        success?.data?.let {
                            val list=it.list
                            // Page 1 replaces the whole list, and the empty view is set only when
                            // that first page has no items. Later pages are appended.
                            if(p==1){
                                itemAdapter.setNewData(it.list)
                                if(list.isEmpty()){
                                    itemAdapter.emptyView=emptyView
                                }
                            }else{
                                itemAdapter.addData(it.list)
                            }
                            // The count is the total number of items held by the adapter, not the
                            // size of this page, to match the p*10 check in the load-more
                            // listener.
                            mCurrentCounter = itemAdapter.data.size
                        }

                    }
                })

    }
    private fun del(id:Int){
        val map= HttpParams()
        map.put("method","731d6ab2d0e38c8271d4e0a868615d20")
        // The id is sent as a string encrypted and Base64-encoded by AESUtils3, not as a plain
        // number.
        map.put("id", AESUtils3.encryptByte2Base64(id.toString()))
        OkGo.post<BaseResponse<Void>>("https://logistics.example/driver")
                .tag(this)
                .params(map)
                .execute(object :JsonCallback<BaseResponse<Void>>(this){
                    override fun onSuccess(success: BaseResponse<Void>?) {
                        success.let {
                            // The list is reloaded from page 1 only when the response carries a
                            // non-null message.
                            it?.msg?.let {
                                toast(it)
                                p=1
                                getAddress()
                            }
                        }
                    }
                })
    }
}
