/*
 * Withdrawal screen that shows the balance passed in through the launching intent, lets the user
 * pick an image that is uploaded as soon as it is chosen, and submits the typed amount together
 * with that image's URL. The upload callback writes pic_code and getData reads it. If the user
 * submits before an upload has succeeded, whatever pic_code holds at that moment is sent.
 */
package com.rentano.jufengsiji.ui.activity

import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.base.BaseActivity
import com.rentano.jufengsiji.bean.MeBean
import com.rentano.jufengsiji.http.BaseResponse
import com.rentano.jufengsiji.http.JsonCallback
import com.rentano.jufengsiji.utils.loadImageNoUrl
import com.rentano.jufengsiji.widget.pictureMoreSelector
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams

import java.io.File

import org.jetbrains.anko.sdk27.coroutines.onClick

class WithdrawActivity : BaseActivity() {

    /**
     * Holds the URL from the most recent successful image upload; a later upload overwrites it.
     */
    var pic_code: String = ""

    override fun layoutId(): Int {
        return R.layout.activity_withdraw
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "提现"
        val iv_left = findViewById<ImageView>(R.id.iv_left)
        iv_left.onClick {
            finish()
        }
        val iv_1 = findViewById<ImageView>(R.id.iv_1)
        iv_1.onClick {
            // Only the first selected path is shown and uploaded, and result[0] assumes the
            // selector returns at least one item.
            pictureMoreSelector { result ->
                loadImageNoUrl(iv_1, result[0])
                uploadingImg(result[0])
            }
        }

        val btn_login = findViewById<Button>(R.id.btn_login)
        btn_login.onClick {
            getData()
        }
        // If the intent carries no balance extra, the string template renders it as "null" in the
        // label.
        val balance = intent.getStringExtra("balance")
        findViewById<TextView>(R.id.tv_balance).text = "可提现金额：¥$balance"
    }

    private fun uploadingImg(path: String) {
        val params = HttpParams()
        params.put("file", File(path))
        OkGo.post<BaseResponse<MeBean>>("https://api.example/api/up_files/upload_image")
            .tag(this)
            .params(params)
            .execute(object : JsonCallback<BaseResponse<MeBean>>(this, true) {
                override fun onSuccess(response: BaseResponse<MeBean>?) {
                    if (response != null) {
                        // A response with null data leaves pic_code unchanged.
                        response.data?.let {
                            pic_code = it.url
                        }
                    }
                }
            })
    }

    fun getData() {

        // The amount is sent as the raw field text, with no local parsing or validation.
        var money = findViewById<EditText>(R.id.et_money).text.toString()

        val params = HttpParams()
        params.put("method", "8cfee639289f6d52aa785fe12c1623f9")
        params.put("pic_code", pic_code)
        params.put("money", money)

        OkGo.post<BaseResponse<Void>>("https://api.example/driver")
            .tag(this)
            .params(params)
            .execute(object : JsonCallback<BaseResponse<Void>>(this, true) {
                override fun onSuccess(response: BaseResponse<Void>?) {
                    if (response != null) {
                        // The screen closes only when the server returns a non-null msg; otherwise
                        // the user stays here with no toast.
                        response.msg.let {
                            if (it != null) {
                                Toast.makeText(this@WithdrawActivity, it, Toast.LENGTH_SHORT).show()
                                finish()
                            }
                        }
                    }
                }
            })
    }

    override fun start() {
    }

    override fun initData() {
    }
}
