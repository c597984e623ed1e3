/*
 * Coupon strip on an item page. goodsId and goodsType are read from the arguments in onCreate, and
 * the same pair is used for the first load and for the claim dialog. Tapping the root layout or
 * any coupon in the horizontal list opens a bottom-sheet dialog that is given this fragment's view
 * model. Because of that, the dialog and the strip share the coupon, message and success LiveData.
 * Those three LiveData are observed here by helper observers that hold this fragment.
 */
package com.zallerel.hdf.shopping.ui.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coupon.listener.CouponListFragClickListener
import app.coupon.listener.CouponListFragDataObserver
import app.coupon.listener.CouponListFragMessageObserver
import app.coupon.listener.CouponListFragRefreshObserver
import app.coupon.listener.CouponListFragViewModelInitializer
import cn.torlaro.module_arch.architecture.mvvm.BaseFragmentMVVM
import cn.torlaro.module_arch.architecture.mvvm.BaseViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.shopping.R
import com.zallerel.hdf.shopping.entity.Coupon
import com.zallerel.hdf.shopping.ui.coupon.dialog.CouponListBottomSheetDialog
import com.zallerel.hdf.shopping.viewmodel.CouponListViewModel

/**
 * 商品详情中的优惠券条（参数 goodsId、goodsType），点击弹出领取优惠券的对话框
 */
@Route(path = "/shopping/coupon/list")
class CouponListFrag : BaseFragmentMVVM() {

    /**
     * Defaults are 0 and an empty string when the arguments lack these keys.
     */
    var goodsId = 0L
    var goodsType = ""
    /**
     * Public and lazy, so the dialog and the observers all use the same instance once it has been
     * created.
     */
    val viewModel: CouponListViewModel by lazy(CouponListFragViewModelInitializer(this))
    /**
     * Created with the fragment and starts with an empty list; each row shows only the coupon
     * name.
     */
    val adapter = object : BaseQuickAdapter<Coupon, BaseViewHolder>(R.layout.shopping_item_coupon_tag, ArrayList()) {
        override fun convert(helper: BaseViewHolder, item: Coupon) {
            helper.setText(R.id.viewTvCouponName, item.name)
        }
    }

    fun <VM : BaseViewModel> createViewModel(c: Class<VM>): VM = setViewModel(c)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            goodsId = getLong("goodsId")
            // The two-argument getString returns the empty string when the key is missing.
            goodsType = getString("goodsType", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.shopping_frag_coupon_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.viewListCoupon)
        list.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        list.adapter = adapter
        // The whole strip and each item both open the same dialog.
        view.findViewById<View>(R.id.viewLayoutCouponRoot).setOnClickListener(CouponListFragClickListener(this))
        adapter.setOnItemClickListener { _, _, _ -> showCouponDialog() }
        viewModel.couponList.observe(viewLifecycleOwner, CouponListFragDataObserver<Any>(this))
        viewModel.toastMessage.observe(viewLifecycleOwner, CouponListFragMessageObserver<Any>(this))
        // operationSuccess gets its own observer, separate from the list and message observers.
        viewModel.operationSuccess.observe(viewLifecycleOwner, CouponListFragRefreshObserver<Any>(this))
        // Loads once per view creation.
        viewModel.loadCoupons(goodsId, goodsType)
    }

    fun showCouponDialog() {
        // A new dialog is made on every tap; it gets the same goodsId and goodsType and shares the
        // view model instead of creating its own.
        val dialog = CouponListBottomSheetDialog()
        dialog.arguments = bundleOf("goodsId" to goodsId, "goodsType" to goodsType)
        dialog.setViewModel(viewModel)
        // Uses childFragmentManager so the dialog is tied to this fragment.
        dialog.show(childFragmentManager, "couponDialog")
    }
}
