/*
 * Builds a tabbed pager of four order-list pages, each an OrderFragment that learns its tab
 * position from an "index" argument. initView links the pager and tabs, then fills a title list
 * and a page list in the same order and hands both to the adapter.
 */
package com.rentano.jufengsiji.ui.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.rentano.jufengsiji.R
import com.rentano.jufengsiji.adapter.MyViewPagerAdapter
import com.rentano.jufengsiji.base.BaseFragment
import com.google.android.material.tabs.TabLayout

/**
 * 设置
 */

class SettingFragment : BaseFragment() {

    /**
     * Parallel to titeList, so the page at position i shows under title i.
     */
    private lateinit var fragmentList: MutableList<Fragment>
    private lateinit var titeList: MutableList<String>
    private var adapter : MyViewPagerAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_box
    }

    override fun initView() {
        fragmentList = arrayListOf()
        titeList = arrayListOf()

        adapter = MyViewPagerAdapter(childFragmentManager)
        // view!! means initView must run after the fragment's view has been created.
        view!!.findViewById<ViewPager>(R.id.mViewPage).adapter = adapter
        view!!.findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(view!!.findViewById<ViewPager>(R.id.mViewPage))
        // A limit of 5 is more than the four pages, so each page stays alive once created.
        view!!.findViewById<ViewPager>(R.id.mViewPage).offscreenPageLimit = 5


        titeList.add("待装车")
        titeList.add("运输中")
        titeList.add("已完成")
        titeList.add("已取消")
        for (position in 0..titeList.lastIndex) {
            val fragment = OrderFragment()
            val bundle = Bundle()
            bundle.putInt("index", position)
            fragment.arguments = bundle
            fragmentList.add(fragment)
        }

        adapter?.bind(fragmentList, titeList)
    }

    override fun lazyLoad() {

    }
}
