/*
 * Posts form parameters to BASE_URL, tagged with the activity so OkGo can cancel by that tag. It
 * adds method as a parameter when that string is non-empty and passes the parsed BaseResponse to
 * value.
 */
package com.rentano.jufengsiji.http

import android.app.Activity
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.request.PostRequest

class OkGoUtils<T> {

    fun getData(act: Activity, params: HttpParams = HttpParams(), method: String = "", canShow:Boolean = false, value: (BaseResponse<T>) -> Unit) {
        if (method.length > 0) {
            params.put("method", method)
        }
        OkGo.post<BaseResponse<T>>(UriConstant.BASE_URL)
                .tag(act)
                .params(params)
                .execute(object : JsonCallback<BaseResponse<T>>(act,canShow) {
                    override fun onSuccess(success: BaseResponse<T>?) {
                        // value runs only on success; failures end in JsonCallback's toasts
                        // instead.
                        value(success!!)
                    }

                })
    }
}
