/*
 * Shows a text document chosen by the title intent extra. initView sets the header, then getData
 * maps the title to a request parameter and posts it. On success the header takes the server's
 * title, and the returned HTML is rendered in an AgentWeb view inside ll_1. The web view is built
 * only after the response arrives, with an empty initial address, and its content comes from
 * loadDataWithBaseURL instead of a URL.
 */
package com.rentano.jufengsiji.ui.activity

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.base.BaseActivity
import com.rentano.jufengsiji.bean.WebBean
import com.rentano.jufengsiji.http.BaseResponse
import com.rentano.jufengsiji.http.JsonCallback
import com.just.agentweb.AgentWeb
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * description ：
 */
class WebActivity:BaseActivity() {
    var title=""
    var url=""

    override fun layoutId(): Int =R.layout.activity_web


    override fun initView() {
        // toString turns a missing extra into the text "null", which matches no branch in getData.
        title = intent.getStringExtra("title").toString()
        findViewById<TextView>(R.id.tv_title).text=title
        getData()
        findViewById<ImageView>(R.id.iv_left).onClick {
            finish()
        }
    }

    private fun getData() {
        val params = HttpParams()
        params.put("method","35a99c8b80f0d50d12bcb2463debb029")

        // Titles that match no branch send only the method parameter. Two privacy titles share
        // type 2.
        when(title){
            "服务协议"->{//type：1:服务协议，2:隐私政策，4：使用条款，5：关于我们，7：链上查询
                params.put("type", 1)
            }
            "隐私政策"->{
                params.put("type", 2)
            }
            "隐私协议"->{
                params.put("type", 2)
            }
            "联通统一认证服务条款"->{
                params.put("id", 3)
            }
            "使用条款"->{
                params.put("type", 4)
            }
            "关于我们"->{
                params.put("type", 5)
            }
            "链上查询"->{
                params.put("type", 7)
            }
        }

        OkGo.post<BaseResponse<WebBean>>("https://api.example/api")
        .tag(this)
        .params(params)
        .execute(object:JsonCallback<BaseResponse<WebBean>>(this, true){
            override fun onSuccess(success: BaseResponse<WebBean>?) {
                success?.data?.let {
                    findViewById<TextView>(R.id.tv_title).text = it.title

                    // The view is built here, not in initView, so it joins ll_1 only once data
                    // arrives. Passing an empty string to go gives it no page before the HTML is
                    // loaded.
                    val webView=AgentWeb.with(this@WebActivity)
                        .setAgentWebParent(findViewById<LinearLayout>(R.id.ll_1)!!, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                        .useDefaultIndicator()
                        .createAgentWeb()
                        .ready()
                        .go("")
                        .webCreator
                        .webView
                    it.content.also {
                        // With a null base URL, relative links inside the HTML have no base to
                        // resolve against.
                        webView.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null)
                    }
                }
            }

        })
    }
    override fun start() {
    }

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
