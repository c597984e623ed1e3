/*
 * Shows the seckill list under three tabs in a fragment backed by SpikeListViewModel. The type
 * field holds the selected tab and is shared by refresh, load-more and setTabStatus, so every
 * request uses the current tab. Clicks on items, item children and tabs go to listener classes
 * that receive this fragment. The list, error and reminder LiveData are observed with the view
 * lifecycle. onViewCreated ends with setTabStatus, which issues the first load.
 */
package com.zallerel.hdf.movable.ui.main.spike

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.spike.LoadDataObserver
import app.spike.LoadErrorObserver
import app.spike.RemindObserver
import app.spike.SpikeChildClickListener
import app.spike.SpikeItemClickListener
import app.spike.SpikeTabFourClickListener
import app.spike.SpikeTabThreeClickListener
import app.spike.SpikeTabTwoClickListener
import app.spike.SpikeViewModelProvider
import cn.torlaro.module_arch.architecture.mvvm.BaseFragmentMVVM
import com.zallerel.hdf.movable.R
import com.zallerel.hdf.movable.viewmodel.SpikeListViewModel
import kotlinx.android.synthetic.main.movable_frag_spike.*

/**
 * 限时秒杀：页签 2 抢购中、3 即将开始、4 已结束；预约提醒；点击进入商品详情
 */
class SpikeFrag : BaseFragmentMVVM() {

    // Kept across view recreation, so a rebuilt view reopens on the last selected tab.
    var type = 2
    private var adapter: SpikeAdapter? = null
    private val model by lazy(SpikeViewModelProvider(this))

    // Null until onViewCreated has run.
    fun getAdapter(): SpikeAdapter? = adapter

    fun getViewModel(): SpikeListViewModel = model

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.movable_frag_spike, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = SpikeAdapter()
        adapter?.onItemClickListener = SpikeItemClickListener(this)
        adapter?.onItemChildClickListener = SpikeChildClickListener(this)
        adapter?.setOnLoadMoreListener({ model.load(type, true) }, viewSpikeList)
        viewSpikeList.layoutManager = LinearLayoutManager(context)
        viewSpikeList.adapter = adapter
        viewTabTwo.setOnClickListener(SpikeTabTwoClickListener(this))
        viewTabThree.setOnClickListener(SpikeTabThreeClickListener(this))
        viewTabFour.setOnClickListener(SpikeTabFourClickListener(this))
        viewSwipeLayout.setOnRefreshListener { model.load(type, false) }
        model.spikeList.observe(viewLifecycleOwner, LoadDataObserver<Any>(this))
        model.resultError.observe(viewLifecycleOwner, LoadErrorObserver<Any>(this))
        model.stateLiveData().observe(viewLifecycleOwner, RemindObserver<Any>(this))
        setTabStatus(type)
    }

    // Marks only the tab whose number equals type, so type 3 selects viewTabThree and clears the
    // other two. It then shows the spinner and reloads page 1.
    fun setTabStatus(type: Int) {
        this.type = type
        listOf(viewTabTwo to 2, viewTabThree to 3, viewTabFour to 4).forEach { (tab: TextView, t) -> tab.isSelected = t == type }
        viewSwipeLayout.isRefreshing = true
        model.load(type, false)
    }

    override fun onDestroyView() {
        // Cancels the adapter's timers, which would otherwise keep running after the view is gone.
        adapter?.onDestroy()
        super.onDestroyView()
    }
}
