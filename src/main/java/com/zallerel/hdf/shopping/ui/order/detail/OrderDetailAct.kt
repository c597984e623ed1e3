/*
 * Shows one order's number, state, prices, time, coupon, address and goods. Unpaid orders also get
 * a pay button. onCreate reads the order id, binds the goods list to the activity's own goods list
 * and starts a load with the refresh spinner on. Swipe-to-refresh repeats that load. Results reach
 * the view model's orderDetail LiveData, which OrderDetailObserver observes. handleData rebuilds
 * every view and the goods list from the orderDetail field.
 */
package com.zallerel.hdf.shopping.ui.order.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import app.shopping.order.click.ConfirmOrderClickListener
import app.shopping.order.click.OrderDetailObserver
import app.shopping.order.click.OrderDetailPayClickListener
import app.shopping.order.click.OrderDetailViewModelLazy
import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM
import com.alibaba.android.arouter.facade.annotation.Route
import com.zallerel.hdf.shopping.R
import com.zallerel.hdf.shopping.entity.OrderDetailEntity
import com.zallerel.hdf.shopping.ui.order.me.MultiGoodsAdapter
import com.zallerel.hdf.shopping.viewmodel.OrderDetailViewModel
import com.zallerel.module_public.entity.ConfirmOrder
import kotlinx.android.synthetic.main.shopping_act_order_detail.*

/**
 * 订单详情（"orderId"）：订单信息、商品列表，未支付的订单可去支付
 */
@Route(path = "/shopping/order/detail")
class OrderDetailAct : BaseActivityMVVM() {

    companion object {
        /**
         * Stores the id as a Long extra, which matches the getLongExtra read in onCreate.
         */
        fun start(context: Context, orderId: Long) {
            context.startActivity(Intent(context, OrderDetailAct::class.java).putExtra("orderId", orderId))
        }
    }

    var orderDetail: OrderDetailEntity? = null
    var orderId = 0L
    // The adapter holds this same list instance, so handleData refills it in place and then
    // notifies the adapter.
    private val goods = mutableListOf<ConfirmOrder>()
    private val viewModel: OrderDetailViewModel by lazy(OrderDetailViewModelLazy(this)::invoke)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.shopping_act_order_detail)
        setToolbar(findViewById<Toolbar>(R.id.toolbar))
        orderId = intent.getLongExtra("orderId", 0L)
        viewListGoods.layoutManager = LinearLayoutManager(this)
        viewListGoods.adapter = MultiGoodsAdapter(goods, 1).apply { setOnItemClickListener(ConfirmOrderClickListener) }
        viewBtnPay.setOnClickListener(OrderDetailPayClickListener(this))
        viewSwipeLayout.setOnRefreshListener { viewModel.loadOrderDetail(orderId) }
        viewModel.orderDetail.observe(this, OrderDetailObserver(this))
        viewSwipeLayout.isRefreshing = true
        viewModel.loadOrderDetail(orderId)
    }

    fun handleData() {
        val detail = orderDetail ?: return
        val order = detail.order
        viewTvOrderNo.text = order.orderNo
        // Any state other than INIT, SUCCESS or REFUND shows the cancelled text, and so does a
        // null state.
        viewTvOrderState.text = when (order.orderState) {
            "INIT" -> "未支付"
            "SUCCESS" -> getString(R.string.order_success)
            "REFUND" -> getString(R.string.order_refund)
            else -> getString(R.string.order_cancel)
        }
        viewTvOrderPrice.text = "￥${order.sumPrice}"
        viewTvRealPrice.text = "￥${order.realPrice}"
        viewTvCreateTime.text = order.createTime
        viewTvCoupon.text = detail.couponCode?.name ?: "未使用优惠券"
        // The address text is set to null when userAddress is null, and the next line hides the
        // view in that case.
        viewTvAddress.text = detail.userAddress?.run { "$receiver $mobile\n$provinceStr$cityStr$townStr$address" }
        viewTvAddress.visibility = if (detail.userAddress == null) View.GONE else View.VISIBLE
        // The pay button shows only for state "INIT".
        viewBtnPay.visibility = if (order.orderState == "INIT") View.VISIBLE else View.GONE
        goods.clear()
        detail.detailsList?.forEach {
            // Each detail item becomes a ConfirmOrder with its price passed in two argument
            // positions and zeros or nulls in the others. The item's payState is the order state,
            // except that "CANCEL" becomes "CLOSED". For example, "INIT" stays "INIT".
            goods.add(ConfirmOrder(it.dataId, it.shopName, null, it.shopImg, it.price, 0, it.dataType, 0, null, it.price)
                .apply { payState = if (order.orderState == "CANCEL") "CLOSED" else order.orderState })
        }
        viewListGoods.adapter?.notifyDataSetChanged()
    }
}
