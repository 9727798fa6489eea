/*
 * Loads the profile for the stored session: getData posts the saved user token to the driver
 * endpoint and, on success, hands the returned MeBean to the view.
 */
package com.rentano.jufengsiji.mvp.presenter

import android.content.Context

import com.rentano.jufengsiji.base.BasePresenter
import com.rentano.jufengsiji.bean.MeBean
import com.rentano.jufengsiji.http.BaseResponse
import com.rentano.jufengsiji.http.JsonCallback
import com.rentano.jufengsiji.mvp.contract.MeContract
import com.rentano.jufengsiji.utils.AccountUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams

class MePresenter(context: Context): BasePresenter<MeContract.View>(context), MeContract.Presenter{

    override fun getData() {
        val params = HttpParams()
        params.put("method", "d0182708cb12c0e7dac33a6038cf1e07")
        // getData takes no arguments, so session_key is read from AccountUtils.getUserToken() each
        // time it is called.
        params.put("session_key", AccountUtils.getUserToken())

        OkGo.post<BaseResponse<MeBean>>("https://api.example/driver")
                .tag(mContext)
                .params(params)
                .execute(object : JsonCallback<BaseResponse<MeBean>>(mContext){
                    override fun onSuccess(success: BaseResponse<MeBean>?) {
                        // Unlike LoginPresenter, this passes the whole MeBean rather than one
                        // field; a null view, response or data skips setData.
                        if (mRootView != null && success != null) {
                            success?.data?.let {
                                mRootView?.setData(it)
                            }
                        }
                    }
                })
    }
}
