/*
 * Shows the coupons that apply to one product, whose id, type and price come from intent extras
 * and are sent to CouponSelectViewModel.loadCoupons on every pull-to-refresh. onCreate builds the
 * list, subscribes to the view model's couponList and resultError, then starts the spinner and the
 * first load. A result replaces the whole list and an error shows a toast. Tapping a row marks it
 * selected, and tapping a row's state image closes the screen.
 */
package com.zallerel.hdf.shopping.ui.coupon

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM
import cn.torlaro.module_arch.extend.toast
import com.zallerel.hdf.shopping.R
import com.zallerel.hdf.shopping.viewmodel.CouponSelectViewModel
import com.zallerel.module_public.entity.LoadErrorEvent
import com.zallerel.module_public.widget.ListStateView
import kotlinx.android.synthetic.main.shopping_act_coupon_select.*
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 优惠券选择页面
 */
class CouponSelectAct : BaseActivityMVVM(), SwipeRefreshLayout.OnRefreshListener {

    var adapter: CouponAdapter? = null
    var emptyView: ListStateView? = null
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    private val simpleDateFormatTo = SimpleDateFormat("yyyy-MM-dd\nHH:mm:ss", Locale.CHINA)
    private val viewModel: CouponSelectViewModel by lazy {
        // Created lazily, on first use in initListener after the content view is set.
        ViewModelProviders.of(this).get(CouponSelectViewModel::class.java)
    }

    /**商品ID*/
    private var goodsId = 0L
    /**商品类型*/
    private var goodsType = ""
    /**商品金额*/
    var goodsMoney = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.shopping_act_coupon_select)
        setToolbar(findViewById(R.id.toolbar))
        // Missing extras fall back to 0, "" and 0.0 and are sent to the view model unchanged.
        goodsId = intent.getLongExtra("goodsId", 0)
        goodsType = intent.getStringExtra("goodsType") ?: ""
        goodsMoney = intent.getDoubleExtra("goodsMoney", 0.0)
        viewSwipeLayout.setOnRefreshListener(this)
        initListView()
        initListener()
        viewSwipeLayout.isRefreshing = true
        // The spinner is turned on by hand because calling onRefresh directly doesn't show it, and
        // the observers are already registered so the first result is received.
        onRefresh()
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun onRefresh() {
        // The price is sent as its Double string, so 12.5 becomes "12.5".
        viewModel.loadCoupons(goodsId, goodsType, goodsMoney.toString())
    }


    private fun initListView() {
        viewListCoupon.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = CouponAdapter()
        emptyView = ListStateView(this)
        // Shown by the adapter whenever its data list is empty.
        emptyView?.showEmpty("没有获得优惠券")
        adapter?.setEmptyView(emptyView)
        viewListCoupon.adapter = adapter
        //领取优惠券
        adapter?.setOnItemChildClickListener { _, _, _ ->
            finish()
        }
        adapter?.setOnItemClickListener { _, _, position ->
            adapter?.setSelect(position)
            // A full redraw is needed so the previously checked row is cleared as well as the new
            // one checked.
            adapter?.notifyDataSetChanged()
        }
    }

    private fun initListener() {
        viewModel.couponList.observe(this, Observer {
            if (viewSwipeLayout.isRefreshing) viewSwipeLayout.isRefreshing = false
            viewSwipeLayout.isRefreshing = false
            // Replaces the whole list rather than appending to it.
            adapter?.setNewData(it)
        })
        viewModel.resultError.observe(this, Observer {
            if (viewSwipeLayout.isRefreshing) viewSwipeLayout.isRefreshing = false
            // The list keeps whatever it showed before and only the message is shown.
            setErrorInfo(it)
            adapter?.setEmptyView(emptyView)
        })
    }

    //加载失败：提示失败原因
    private fun setErrorInfo(event: LoadErrorEvent) {
        toast(event.errorMessage)
    }

    companion object
}
