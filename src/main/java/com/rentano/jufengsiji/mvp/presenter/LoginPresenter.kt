/*
 * Logs in by posting the mobile and password to the driver endpoint and passing the returned
 * session key to the view. getData builds the form parameters and sends them with OkGo. The
 * JsonCallback's onSuccess then forwards the result, but only while a view is attached.
 */
package com.rentano.jufengsiji.mvp.presenter

import android.content.Context

import com.rentano.jufengsiji.base.BasePresenter
import com.rentano.jufengsiji.bean.UserBean
import com.rentano.jufengsiji.http.BaseResponse
import com.rentano.jufengsiji.http.JsonCallback
import com.rentano.jufengsiji.mvp.contract.LoginContract
import com.rentano.jufengsiji.utils.AESUtils3
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams

class LoginPresenter(context: Context) : BasePresenter<LoginContract.View>(context), LoginContract.Presenter {
    override fun getData(mobile: String, password: String) {
        val params = HttpParams()
        params.put("method", "5bbe3cbf8ac54e8ef31b3e9a42bc7fc6")
        params.put("mobile", AESUtils3.encryptByte2Base64(mobile))
        // Only the mobile goes through AESUtils3.encryptByte2Base64; the password is sent as it
        // was received.
        params.put("password", password)

        OkGo.post<BaseResponse<UserBean>>("https://api.example/driver")
                .tag(mContext)
                .params(params)
                .execute(object : JsonCallback<BaseResponse<UserBean>>(mContext, true){
                    override fun onSuccess(success: BaseResponse<UserBean>?) {
                        // A null view, response or data ends the callback without calling setData.
                        if (mRootView != null && success != null) {
                            success?.data?.let {
                                mRootView?.setData(it.session_key)
                            }
                        }
                    }

                })
    }
}
