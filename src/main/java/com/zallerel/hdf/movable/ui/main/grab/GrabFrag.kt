/*
 * Lists group-buy activities in a fragment backed by GrabListViewModel. onViewCreated builds a
 * fresh GrabAdapter and routes item and child clicks to listener classes that receive this
 * fragment. It observes the list result, load errors and the reminded row with the view lifecycle,
 * so those observers stop when the view is destroyed. Refresh loads page 1 and load-more loads the
 * next page, both through model.load.
 */
package com.zallerel.hdf.movable.ui.main.grab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torlaro.module_arch.architecture.mvvm.BaseFragmentMVVM
import com.zallerel.hdf.movable.R
import com.zallerel.hdf.movable.viewmodel.GrabListViewModel
import kotlinx.android.synthetic.main.movable_frag_grab.*
import movable.grab.callback.GrabChildClickListener
import movable.grab.callback.GrabItemClickListener
import movable.grab.callback.GrabListObserver
import movable.grab.callback.GrabViewModelProvider
import movable.grab.callback.LoadErrorObserver
import movable.grab.callback.RemindObserver

/**
 * 乐享拼团：拼团活动列表，预约提醒，点击进入商品详情
 */
class GrabFrag : BaseFragmentMVVM() {

    var adapter: GrabAdapter? = null
    private val model by lazy(GrabViewModelProvider(this))

    /**
     * Public accessor for the private, lazily created model, so outside code gets the same
     * instance.
     */
    fun getViewModel(): GrabListViewModel = model

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.movable_frag_grab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = GrabAdapter()
        adapter?.onItemClickListener = GrabItemClickListener(this)
        adapter?.onItemChildClickListener = GrabChildClickListener(this)
        adapter?.setOnLoadMoreListener({ model.load(true) }, viewGrabList)
        viewGrabList.layoutManager = LinearLayoutManager(context)
        viewGrabList.adapter = adapter
        viewSwipeLayout.setOnRefreshListener { model.load(false) }
        model.resultSuccess().observe(viewLifecycleOwner, GrabListObserver(this))
        model.resultError.observe(viewLifecycleOwner, LoadErrorObserver(this))
        model.grabList.observe(viewLifecycleOwner, RemindObserver(this))
        // Setting isRefreshing does not invoke the refresh listener, so the first page is
        // requested explicitly.
        viewSwipeLayout.isRefreshing = true
        model.load(false)
    }

    override fun onDestroyView() {
        // Calls the adapter's onDestroy before the view is released; the next onViewCreated builds
        // a new adapter.
        adapter?.onDestroy()
        super.onDestroyView()
    }
}
