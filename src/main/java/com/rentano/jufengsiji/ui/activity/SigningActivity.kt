/*
 * Displays the transport contract, shows a review-status panel chosen by the "status_agreement"
 * extra, and records a hand-drawn signature. On start, getData loads the contract title and HTML
 * body. Tapping confirm saves the signature to a PNG file and uploads it with uploadingImg, which
 * passes the returned URL to dianzi. dianzi submits that URL as "pic_sign", shows the server
 * message and closes the screen.
 */
package com.rentano.jufengsiji.ui.activity

import android.graphics.Bitmap
import android.text.Html
import android.view.View
import android.widget.Toast
import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.base.BaseActivity
import com.rentano.jufengsiji.bean.MeBean
import com.rentano.jufengsiji.bean.WebBean
import com.rentano.jufengsiji.http.BaseResponse
import com.rentano.jufengsiji.http.JsonCallback
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.android.synthetic.main.activity_signing.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class  SigningActivity  : BaseActivity(){
    override fun layoutId(): Int {
        return R.layout.activity_signing
    }

    override fun initData() {


    }

    override fun initView() {
        tv_title.text = "运输合同"

        iv_left.onClick { finish() }
        // The default 0 matches no branch below, so ll_1 keeps whatever visibility the layout
        // gives it.
        var status = intent.getIntExtra("status_agreement",0)
        // Show the review result that matches the contract status
        when (status) {
            // Status 1 shows the panel with the text and image the layout already holds; statuses
            // 2 and -1 replace them.
            1->{
                ll_1.visibility = View.VISIBLE
            }
            2->{
                ll_1.visibility = View.VISIBLE
                tv_yqs.text = "您的申请已通过"
                iv_1.setImageResource(R.mipmap.sing_tongguo)
            }
            -1->{
                ll_1.visibility = View.VISIBLE
                // Only a rejected application shows this button, and tapping it hides the status
                // panel (see below).
                btn_login.visibility = View.VISIBLE
                tv_yqs.text = "您的申请已驳回"
                iv_1.setImageResource(R.mipmap.sing_bohui)
            }
            3->{
                ll_1.visibility = View.GONE

            }
        }
        btn_login.onClick {
           ll_1.visibility = View.GONE
        }
        tv_ok.onClick {
            // With no bitmap, tapping confirm does nothing.
            if (ll_sign_panel.bitmap != null){
                SaveImage()
            }
        }
        tv_redo.onClick {
            ll_sign_panel.redo()
        }
}

    override fun start() {
        getData()
    }

    fun SaveImage() {
        // The file name is fixed, so each save overwrites the previous signature file.
        val path = getExternalFilesDir(null).toString() + "/" + "test.png"
        var fOut: FileOutputStream? = null
        try {
            // Checked again here because SaveImage is public and can be called without the tap
            // handler's check.
            if (ll_sign_panel.bitmap == null) return
            val bitmap = ll_sign_panel.bitmap
            fOut = FileOutputStream(File(path))
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
            fOut.flush()
            fOut.close()
        } catch (e1: FileNotFoundException) {
            e1.printStackTrace()
            // A file that could not be written is not uploaded.
            return
        } catch (e: IOException) {
            e.printStackTrace()
            return
        }

        // Reached only when the file was written without an exception.
        uploadingImg(path)

    }

    private fun uploadingImg(path: String) {

        val params = HttpParams()
        params.put("file", File(path))
        OkGo.post<BaseResponse<MeBean>>("https://app.example/api/up_files/upload_image").tag(this).params(params).execute(object : JsonCallback<BaseResponse<MeBean>>(this,true) {
            override fun onSuccess(response: BaseResponse<MeBean>?) {
                // The upload response's url becomes the signature reference sent by dianzi.
                response?.data?.apply {
                    dianzi(url)
                }
            }
            override fun onError(response: Response<BaseResponse<MeBean>>?) {
                super.onError(response)
                // After the base error handling, the dialog is dismissed so the screen is not left
                // blocked.
                progressDialog?.dismiss()
            }

        })
    }

    fun dianzi(path :String){
        val params = HttpParams()
        params.put("method", "7197ea1e196def5d7d4904f67d858f251f08e2ff60015b82")
        params.put("pic_sign", path)
        OkGo.post<BaseResponse<Void>>("https://app.example/driver").tag(this).params(params).execute(object : JsonCallback<BaseResponse<Void>>(this,true) {
            override fun onSuccess(response: BaseResponse<Void>?) {
                // Only a non-null server message triggers the toast and closes the activity.
                response?.msg?.apply {
                    Toast.makeText(this@SigningActivity, this, Toast.LENGTH_SHORT).show()
                    finish()
                }            }
        })

    }

    private fun getData() {
        val params = HttpParams()
        params.put("method", "35a99c8b80f0d50d12bcb2463debb029")
        params.put("type", 10)
        OkGo.post<BaseResponse<WebBean>>("https://app.example/api").tag(this).params(params).execute(object : JsonCallback<BaseResponse<WebBean>>(this,true) {
            override fun onSuccess(response: BaseResponse<WebBean>?) {
                response?.data?.apply {
                 tv_1.text = title
                    // The content arrives as HTML markup and is rendered as styled text.
                    tv_2.text = Html.fromHtml(content)
                }


            }
        })
    }
}
