/*
 * Shows a screen with a styled status bar and a two-page pager driven by a sliding tab strip,
 * registered under an ARouter path. onCreateView inflates the layout; onViewCreated then sets up
 * ImmersionBar, fills and adapts the pager, and finally binds the tab strip, which needs the
 * pager's adapter already set.
 */
package com.zallerel.hdf.movable.ui.main

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import cn.torlaro.module_arch.architecture.mvvm.BaseFragmentMVVM

import com.alibaba.android.arouter.facade.annotation.Route
import com.flyco.tablayout.SlidingTabLayout
import com.zallerel.hdf.movable.R
import com.zallerel.hdf.movable.ui.main.grab.GrabFrag
import com.zallerel.hdf.movable.ui.main.spike.SpikeFrag

import app.immersion.ImmersionBar

@Route(path = "/movable/index")
class MainFrag : BaseFragmentMVVM() {

    private val pageList: MutableList<Fragment> = mutableListOf()

    private fun initViewPager() {
        // pageList outlives the view, so clearing it stops a re-created view from appending
        // duplicate pages.
        pageList.clear()
        pageList.add(SpikeFrag())
        pageList.add(GrabFrag())

        requireView().findViewById<ViewPager>(R.id.viewPager).apply {
            // Using childFragmentManager nests both pages inside this fragment's lifecycle.
            adapter = object : FragmentStatePagerAdapter(childFragmentManager) {
                override fun getCount(): Int = pageList.size
                override fun getItem(position: Int): Fragment = pageList[position]
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.movable_frag_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.colorPrimaryDark)
            // dark bar icons unless the night theme is active
            statusBarDarkFont((requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES)
            // Applies the same night-mode test as the status bar, so a light theme gets dark
            // navigation icons.
            navigationBarDarkFont((requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES)
            titleBar(requireView().findViewById<TextView>(R.id.viewTitle))
            // init applies the settings above, so it comes after them.
            init()
        }
        // Must run before the tab strip is bound, since binding reads the pager's adapter.
        initViewPager()
        // The two titles pair with the two pages by index.
        requireView().findViewById<SlidingTabLayout>(R.id.viewSlidingTab).setViewPager(
            requireView().findViewById<ViewPager>(R.id.viewPager),
            arrayOf("限时秒杀", "乐享拼团")
        )
    }

}
