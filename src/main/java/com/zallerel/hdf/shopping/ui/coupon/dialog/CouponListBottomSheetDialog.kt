/*
 * Shows a bottom sheet listing the coupons for one goods item and lets the user claim one. The
 * goods id and type come from the fragment arguments in onCreate. The view model must be handed in
 * through setViewModel before the view is created, because onViewCreated builds the list and then
 * subscribes to the view model's LiveData. New coupon lists replace the adapter data, and each
 * operationSuccess emission or empty-view refresh reloads coupons for the same goods id and type.
 */
package com.zallerel.hdf.shopping.ui.coupon.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zallerel.hdf.shopping.R
import com.zallerel.hdf.shopping.entity.Coupon
import com.zallerel.hdf.shopping.viewmodel.CouponListViewModel
import com.zallerel.module_public.widget.ListStateView
import com.blankj.utilcode.util.SizeUtils
import d.n.a.m.b.a.coupon.EmptyStateObserver
import kotlinx.android.synthetic.main.shopping_frag_dialog_coupon_list.*
import kotlinx.android.synthetic.main.shopping_item_coupon_dialog_list.view.*
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale

class CouponListBottomSheetDialog :BottomSheetDialogFragment(){

    var goodsId: Long = 0
    var goodsType: String = ""
    lateinit var adapter: BaseQuickAdapter<Coupon, BaseViewHolder>
    /**
     * Parses the server's full timestamp strings; simpleDataFormatTo then renders only the
     * year.month.day part for the validity range.
     */
    private val simpleDataFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    private val simpleDataFormatTo = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA)
    lateinit var emptyView : ListStateView


    /**
     * Stays uninitialized until setViewModel runs; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel : CouponListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            goodsId = getLong("goodsId")
            // Without arguments goodsId stays 0; a missing goodsType key falls back to "course".
            goodsType = getString("goodsType","course")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.shopping_frag_dialog_coupon_list,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initListener, since an observed LiveData that already holds a value
        // delivers it at once and setNewData needs the adapter.
        initListView()
        initListener()
    }


    private fun initListView() {
        initEmptyView()
        viewCouponList.layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        adapter = object :BaseQuickAdapter<Coupon,BaseViewHolder>(R.layout.shopping_item_coupon_dialog_list,mutableListOf()){
            override fun convert(helper: BaseViewHolder, item: Coupon) {

                helper.itemView.run {
                    viewTvCouponName.text = item.name
                    //满xx元可用
                    viewTvCondition.text = "满${item.limitAmount.toString()
                        .toBigDecimal().setScale(0, RoundingMode.HALF_UP).toPlainString()}"
                    viewTvCouponDesc.text = item.info
                    //时间区间 / 领取后有效期
                    if (item.loseType!=1){
                        if (!item.loseTimeBegin.isNullOrEmpty() && !item.loseTimeEnd.isNullOrEmpty()){
                            // parse throws ParseException if either string does not match the
                            // yyyy-MM-dd HH:mm:ss pattern.
                            val endTime = simpleDataFormatTo.format(simpleDataFormat.parse(item.loseTimeBegin).time)  +"至"+
                                simpleDataFormatTo.format(simpleDataFormat.parse(item.loseTimeEnd).time)
                            viewTvDate.text = endTime
                        }
                    }else{
                        viewTvDate.text = "有效期：${item.loseTime}个小时"//领取后有效期多少小时
                    }

                    // Type 1 is shown as a rate: the amount is rounded to one decimal with HALF_UP
                    // and followed by 折, so 8.25 becomes 8.3折, and only that last character is
                    // enlarged to 16dp.
                    if (item.type==1){
                        val spannableString = SpannableStringBuilder()
                            .append(item.amount.toString().toBigDecimal()
                                .setScale(1, RoundingMode.HALF_UP)
                                .toPlainString())
                            .append("折")
                        spannableString.setSpan(
                            AbsoluteSizeSpan(SizeUtils.dp2px(16f)),
                            spannableString.length - 1,
                            spannableString.length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        viewTvDiscounted.text = spannableString
                    }else{
                        // Other types show a currency amount with the ￥ sign enlarged, so an
                        // amount of 20 becomes ￥20.0.
                        val builder = SpannableStringBuilder()
                        builder.append("￥")
                            .append(item.amount.toString().toBigDecimal()
                                .setScale(1, RoundingMode.HALF_UP)
                                .toPlainString())
                        builder.setSpan(
                            AbsoluteSizeSpan(SizeUtils.dp2px(16f)),
                            0,
                            1,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        viewTvDiscounted.text = builder
                    }
                }
                helper.addOnClickListener(R.id.viewImgRightStateBg)

            }
        }
        viewCouponList.adapter = adapter
         adapter.emptyView = emptyView

        // getItem returns null for a position outside the data, and let then skips the claim.
        adapter.setOnItemChildClickListener { _, _, position ->
            adapter.getItem(position)?.let { viewModel.receiveCoupon(it) }
        }
    }

    private fun initListener(){
        viewModel.couponList.observe(viewLifecycleOwner, Observer {
            adapter.setNewData(it)
        })
        viewModel.operationSuccess.observe(viewLifecycleOwner, Observer {
            // Any success emission triggers a reload, so a claimed coupon's new state comes from
            // the server.
            viewModel.loadCoupons(goodsId, goodsType)
        })
        viewModel.toastMessage.observe(viewLifecycleOwner, EmptyStateObserver(this))
        viewImgClose.setOnClickListener { dismiss() }
    }

    private fun initEmptyView(){
        emptyView = ListStateView(context)
        // Sets the placeholder message shown when the adapter has no data.
        emptyView.showEmptyView(true,"暂时没有优惠券啦")
        emptyView.setOnRefreshListener {
            viewModel.loadCoupons(goodsId, goodsType)
        }
    }

    fun setViewModel(viewModel: CouponListViewModel){
        this.viewModel = viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
