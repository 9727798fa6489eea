/*
 * Opens a page whose address and title arrive as the url and title intent extras. The title goes
 * in the header, and the address loads in an AgentWeb view with a default progress indicator that
 * fills ll_1.
 */
package com.rentano.jufengsiji.ui.activity

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.base.BaseActivity
import com.just.agentweb.AgentWeb
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * description ：外链
 */
class Web2Activity:BaseActivity() {

    override fun layoutId(): Int=R.layout.activity_web

    override fun initData() {

    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_left).onClick {
            finish()
        }
        // getStringExtra returns null when the caller did not put that key.
        val url = intent.getStringExtra("url")
        val title = intent.getStringExtra("title")
        findViewById<TextView>(R.id.tv_title).text=title
        // The web view fills ll_1.
        AgentWeb.with(this)
            .setAgentWebParent(findViewById<LinearLayout>(R.id.ll_1)!!, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
            .go(url)
    }

    override fun start() {

    }

}
