/*
 * Bottom-sheet dialog that lists coupons for one item and reports which one the user picked.
 * onCreate reads the item id, type and price, the earlier selection and an initial coupon list
 * from the arguments. onViewCreated builds the list, applies that selection and shows the list.
 * Tapping a row toggles a single selection kept in lastSelectPosition, and confirm passes the
 * chosen coupon, or null with -1, to the callback from setOnSelectListener. Pull-to-refresh asks
 * the view model from setViewModel to reload, and its error LiveData stops the spinner and shows
 * the error state.
 */
package com.zallerel.hdf.shopping.ui.coupon.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zallerel.hdf.shopping.R
import com.zallerel.hdf.shopping.entity.Coupon
import com.zallerel.hdf.shopping.ui.coupon.CouponAdapter
import com.zallerel.hdf.shopping.viewmodel.CouponSelectViewModel
import com.zallerel.module_public.widget.ListStateView
import d.n.a.m.b.a.coupon.CouponLoadedObserver
import d.n.a.m.b.a.coupon.CouponSelectItemChildClickListener

class CouponSelectBottomSheetDialog : BottomSheetDialogFragment(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Receives the chosen coupon and its list position, or null and a negative position when
     * nothing is chosen.
     */
    private var listener: ((coupon: Coupon?, position: Int) -> Unit)? = null

    private var viewModel: CouponSelectViewModel? = null

    private var goodsId: Long = 0L  //商品ID
    private var goodsType: String = "" //商品类型
    private var goodsMoney: String = "0" //商品价格
    /**
     * Holds -1 when nothing is selected, otherwise an index into the adapter's data.
     */
    var lastSelectPosition = -1
    var emptyView: ListStateView? = null
    private var couponList = mutableListOf<Coupon>()    //可通过参数传递优惠券列表到当前弹窗
    var couponAdapter: CouponAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            goodsId = it.getLong("goodsId")
            goodsType = it.getString("goodsType", "")
            goodsMoney = it.getString("goodsMoney", "")
            lastSelectPosition = it.getInt("lastSelectPosition", -1)
            couponList.apply {
                clear()
                // A missing "data" argument gives an empty list, so the dialog opens on the empty
                // view.
                val list = it.getParcelableArrayList<Coupon>("data") ?: arrayListOf()
                addAll(list)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.shopping_frag_dialog_coupon_select, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).setOnRefreshListener(this)
        initListView()
        initListener()
        // The selection is applied before the data is set, so the first bind already shows the
        // earlier choice.
        couponAdapter?.setSelect(lastSelectPosition)
        couponAdapter?.setNewData(couponList)
    }


    fun setOnSelectListener(onSelect: (coupon: Coupon?, position: Int) -> Unit) {
        listener = onSelect
    }

    private fun initListView() {
        val rv = requireView().findViewById<RecyclerView>(R.id.viewListCoupon)
        rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        couponAdapter = CouponAdapter().apply {
            enableSelect()//可选择
        }

        //缺省图，只有错误图无内容
        emptyView = ListStateView(context).apply {
            setConfig(isShowError = true, showErrorText = "暂无优惠券")
            setOnRefreshListener(viewRefresh = { onRefresh() })
        }
        couponAdapter?.setEmptyView(emptyView)
        rv.adapter = couponAdapter

        couponAdapter?.setOnItemChildClickListener(CouponSelectItemChildClickListener(this))
        couponAdapter?.setOnItemClickListener { adapter, view, position ->
            onSelect(position)
        }
    }


    private fun onSelect(position: Int) {
        // Ignores positions outside the current data, for example position 5 when only 3 coupons
        // are shown.
        if (position >= couponAdapter!!.data.size) {
            return
        }
        //lastSelectPosition == position 即为 反选，取消已选的优惠券
        lastSelectPosition = if (lastSelectPosition == position) -1 else position
        couponAdapter?.setSelect(lastSelectPosition)
        couponAdapter?.notifyDataSetChanged()
    }

    /**
     * Observers are registered only if setViewModel was called before the view was created,
     * because a null viewModel skips both observe calls.
     */
    private fun initListener() {
        requireView().findViewById<TextView>(R.id.viewTvConfirm).setOnClickListener {
            // Dismisses first, then reports the current selection to the listener.
            dismiss()
            invokeSelectionListener()
        }
        requireView().findViewById<TextView>(R.id.viewTvCancel).setOnClickListener {
            dismiss()
            // Cancel clears the selection without calling the listener.
            lastSelectPosition = -1
        }

        //监控数据加载结果
        viewModel?.couponList?.observe(viewLifecycleOwner, CouponLoadedObserver(this))
        viewModel?.resultError?.observe(viewLifecycleOwner) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.viewSwipeLayout).isRefreshing = false
            emptyView?.setLoadError()
        }
    }

    fun setViewModel(viewModel: CouponSelectViewModel) {
        this.viewModel = viewModel
    }

    override fun onRefresh() {
        // Reloads with the values read from the arguments, and does nothing while viewModel is
        // null.
        viewModel?.loadCoupons(goodsId, goodsType, goodsMoney)
    }


    fun invokeSelectionListener() {
        // A negative position means no coupon, so the listener receives null with that position.
        if (lastSelectPosition < 0) {
            listener?.invoke(null, lastSelectPosition)
        } else {
            listener?.let {
                // Looks up the coupon at the selected index in the adapter's current data.
                val cp = couponAdapter!!.getItem(lastSelectPosition)!!
                it.invoke(cp, lastSelectPosition)
            }
        }
    }

}
