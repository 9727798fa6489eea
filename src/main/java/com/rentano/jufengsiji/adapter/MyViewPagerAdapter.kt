package com.rentano.jufengsiji.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages and their tab titles, given together by bind. The default behaviour keeps setting the
 * user-visible hint that BaseFragment's lazy loading waits for.
 */
@Suppress("DEPRECATION")
class MyViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<String>()

    fun bind(fragmentList: List<Fragment>, titleList: List<String>) {
        fragments.clear()
        fragments.addAll(fragmentList)
        titles.clear()
        titles.addAll(titleList)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)
}
