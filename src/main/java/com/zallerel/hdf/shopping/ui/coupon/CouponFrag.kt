/*
 * One tab of the user's coupons. The status is read from the arguments and given to both the
 * adapter and every load. The view model is created lazily and first touched in onViewCreated. Its
 * couponList and resultError LiveData are observed for the view's lifetime by helper observers
 * that hold this fragment. Pull-to-refresh, the empty view's refresh and the first load all go
 * through onRefresh.
 */
package com.zallerel.hdf.shopping.ui.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.coupon.listener.CouponFragChildClickListener
import app.coupon.listener.CouponFragErrorObserver
import app.coupon.listener.CouponFragListObserver
import app.coupon.listener.CouponFragViewModelInitializer
import cn.torlaro.module_arch.architecture.mvvm.BaseFragmentMVVM
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import com.zallerel.hdf.shopping.R
import com.zallerel.hdf.shopping.viewmodel.CouponViewModel
import com.zallerel.module_public.widget.ListStateView

/**
 * 我的优惠券的一页：status 0 待使用、1 已使用、2 已过期
 */
class CouponFrag : BaseFragmentMVVM(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Public so the observers and the child-click listener can update the list and the empty view.
     */
    var adapter: CouponAdapter? = null
    var emptyView: ListStateView? = null
    private var status = 0
    /**
     * Created on first access; before that, the initializer receives this fragment.
     */
    private val viewModel: CouponViewModel by lazy(CouponFragViewModelInitializer(this))

    companion object {
        // The status travels in the arguments so it is restored when the fragment is recreated.
        fun newInstance(status: Int) = CouponFrag().apply { arguments = bundleOf("status" to status) }
    }

    /**
     * Exposes the base class's setViewModel publicly, bound to this fragment.
     */
    fun <VM : BaseViewModel> createViewModel(c: Class<VM>): VM = setViewModel(c)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.shopping_frag_coupon, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read here rather than in the constructor; without arguments the status defaults to 0.
        status = arguments?.getInt("status") ?: 0
        val list = view.findViewById<RecyclerView>(R.id.viewListCoupon)
        list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The empty view shows "暂无优惠券" and its refresh action reloads the same status.
        emptyView = ListStateView(context).apply {
            showEmpty("暂无优惠券")
            setOnRefreshListener { onRefresh() }
        }
        adapter = CouponAdapter().apply { setStatus(status) }
        adapter?.setEmptyView(emptyView)
        list.adapter = adapter
        adapter?.setOnItemChildClickListener(CouponFragChildClickListener(this))
        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed even
        // though the fragment may live on.
        viewModel.couponList.observe(viewLifecycleOwner, CouponFragListObserver<Any>(this))
        viewModel.resultError.observe(viewLifecycleOwner, CouponFragErrorObserver<Any>(this))
        val swipe = view.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout)
        swipe.setOnRefreshListener(this)
        // The spinner is started by hand because setting a listener does not call it for the first
        // load.
        swipe.isRefreshing = true
        onRefresh()
    }

    override fun onRefresh() {
        viewModel.loadCoupons(status)
    }
}
