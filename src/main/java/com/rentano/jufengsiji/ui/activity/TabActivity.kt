/*
 * Shows a ViewPager of fragments, with a TabLayout mirroring its pages as tabs and a back arrow
 * that closes the screen. initData reads the int "type" extra (default 1). Only type 5 fills the
 * pager, with four OrderFragment pages titled for the order-center statuses, each given its
 * position as an "index" argument. It then opens the page named by the "index" extra (default 0).
 * For any other type the pager stays empty.
 */
package com.rentano.jufengsiji.ui.activity

import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.adapter.MyViewPagerAdapter
import com.rentano.jufengsiji.base.BaseActivity
import com.rentano.jufengsiji.ui.fragment.OrderFragment
import com.google.android.material.tabs.TabLayout
import org.jetbrains.anko.sdk27.coroutines.onClick

class TabActivity : BaseActivity() {

    /**
     * Built in initData and handed to the adapter together with titeList; the two lists pair up by
     * position, so the fragment at i gets the title at i.
     */
    private lateinit var fragmentList: MutableList<Fragment>
    private lateinit var titeList: MutableList<String>
    private var adapter: MyViewPagerAdapter? = null

    override fun initView() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        findViewById<ImageView>(R.id.iv_left).onClick { finish() }
    }

    override fun initData() {
        val type = intent.getIntExtra("type",1)
        fragmentList = mutableListOf()
        titeList = mutableListOf()

        adapter = MyViewPagerAdapter(supportFragmentManager)
        findViewById<ViewPager>(R.id.mViewPage).adapter = adapter
        // The tab strip follows the pager's adapter, which receives its pages and titles only from
        // the bind call below.
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.mViewPage))

        if (type == 5){
            findViewById<TextView>(R.id.tv_title).text = "订单中心"
            findViewById<ViewPager>(R.id.mViewPage).offscreenPageLimit = 5
            titeList.add("待装车")
            titeList.add("运输中")
            titeList.add("已完成")
            titeList.add("已取消")
            for (i in 0 until titeList.size){
                val fragment = OrderFragment()
                val bundle = Bundle()
                // Positions run 0 to 3 in the same order as the titles, so each OrderFragment
                // receives the position of its own tab.
                bundle.putInt("index", i)
                fragment.arguments = bundle
                fragmentList.add(fragment)
            }
            adapter?.bind(fragmentList,titeList)

            // Applied after bind so the pages exist; for example, an "index" extra of 2 opens the
            // third tab.
            val index = intent.getIntExtra("index",0)
            findViewById<ViewPager>(R.id.mViewPage).currentItem = index

        }

    }

    override fun layoutId(): Int {
        return R.layout.activity_tab
    }

    override fun start() {

    }
}
