/*
 * Reopens an unpaid order so the user can pay for it. onCreate reads the order id from the intent
 * and attaches listener objects to the address row, the two payment rows and the submit button. It
 * then observes the view model's detail, pay-result and error streams and requests the order
 * detail. The screen's state sits in three fields (orderDetail, couponEntity, meLocation), and
 * handleData redraws the page from them. createOrder reads the selected payment mark, so selectPay
 * decides which pay type is sent.
 */
package com.zallerel.hdf.shopping.ui.order.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM
import cn.torlaro.module_arch.extend.toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.zallerel.hdf.shopping.R
import com.zallerel.hdf.shopping.entity.Coupon
import com.zallerel.hdf.shopping.entity.MeLocation
import com.zallerel.hdf.shopping.entity.OrderDetailEntity
import com.zallerel.hdf.shopping.viewmodel.MidaRoViewModel
import kotlinx.android.synthetic.main.shopping_act_order_create.*
import shopping.ui.order.create.click.MidaRoViewModelProvider
import shopping.ui.order.create.click.RecreateAddressNavAltClick
import shopping.ui.order.create.click.RecreateAddressNavClick
import shopping.ui.order.create.click.RecreateAddressNavThirdClick
import shopping.ui.order.create.click.RecreateDetailObserver
import shopping.ui.order.create.click.RecreateHidePanelAltClick
import shopping.ui.order.create.click.RecreateHidePanelClick
import shopping.ui.order.create.click.RecreateHidePanelThirdClick
import shopping.ui.order.create.click.RecreatePayClick
import shopping.ui.order.create.click.RecreatePayResultObserver
import shopping.ui.order.create.click.RecreateShowPanelAltClick
import shopping.ui.order.create.click.RecreateShowPanelClick
import shopping.ui.order.create.click.RecreateShowPanelThirdClick
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 重新支付未支付的订单（"orderId"）：恢复订单的商品、优惠券和收货地址，选择付款方式后去支付
 */
@Route(path = "/shopping/order/recreate", extras = 229)
class OrderRecreateAct : BaseActivityMVVM() {

    /**
     * While this is null, handleData returns without touching any view.
     */
    var orderDetail: OrderDetailEntity? = null
    /**
     * When null, the screen shows "未使用优惠券" and createOrder sends a null coupon id.
     */
    var couponEntity: Coupon? = null
    /**
     * When null, the screen shows the address prompt and createOrder sends address id 0.
     */
    var meLocation: MeLocation? = null
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    private var orderId = 0L
    private val viewModel: MidaRoViewModel by lazy(MidaRoViewModelProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.shopping_act_order_create)
        setToolbar(findViewById<Toolbar>(R.id.toolbar))
        // If the extra is missing, this stays 0 and 0 is still sent to getOrderDetail.
        orderId = intent.getLongExtra("orderId", 0L)
        viewLayoutAddress.setOnClickListener(RecreateAddressNavClick(this))
        viewTvAddress.setOnClickListener(RecreateAddressNavAltClick(this))
        viewImgAddressArrow.setOnClickListener(RecreateAddressNavThirdClick(this))
        viewLayoutAliPay.setOnClickListener(RecreateShowPanelClick(this))
        viewAliSelect.setOnClickListener(RecreateShowPanelAltClick(this))
        viewTvAliPay.setOnClickListener(RecreateShowPanelThirdClick(this))
        viewLayoutWeChat.setOnClickListener(RecreateHidePanelClick(this))
        viewWeChatSelect.setOnClickListener(RecreateHidePanelAltClick(this))
        viewTvWeChat.setOnClickListener(RecreateHidePanelThirdClick(this))
        viewBtnSubmit.setOnClickListener(RecreatePayClick(this))
        viewModel.resultOrderInfo.observe(this, RecreateDetailObserver(this))
        viewModel.resultCreate.observe(this, RecreatePayResultObserver(this))
        viewModel.resultOrderInfoError.observe(this, Observer { toast(it) })
        // The detail is requested only after the observers are registered.
        viewModel.getOrderDetail(orderId)
    }

    fun handleData() {
        val detail = orderDetail ?: return
        // Puts one shop name on each line, and a null name becomes an empty line. If detailsList
        // is null, the text is set to null.
        viewTvGoodsName.text = detail.detailsList?.joinToString("\n") { it.shopName ?: "" }
        viewTvGoodsPrice.text = "￥${detail.order.sumPrice}"
        // The address row shows only when haveBook is exactly true. Both null and false hide it.
        viewLayoutAddress.visibility = if (detail.haveBook == true) View.VISIBLE else View.GONE
        viewTvAddress.text = meLocation?.run { "$receiver $mobile\n$provinceStr$cityStr$townStr$address" } ?: "请选择收货地址"
        viewTvCoupon.text = couponEntity?.name ?: "未使用优惠券"
        viewTvPayPrice.text = "￥${detail.order.realPrice}"
    }

    //true 支付宝，false 微信
    fun selectPay(isAliPay: Boolean) {
        // After each call exactly one of the two marks is selected.
        viewAliSelect.isSelected = isAliPay
        viewWeChatSelect.isSelected = !isAliPay
    }

    fun createOrder() {
        // The pay type comes only from viewAliSelect's selected state, so it is "WEIXIN" whenever
        // the Alipay mark is not selected, including when selectPay was never called. No address
        // gives id 0.
        viewModel.createOrder(meLocation?.id ?: 0L, if (viewAliSelect.isSelected) "ALIPAY" else "WEIXIN",
            couponEntity?.id?.toString(), orderId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 2011 with RESULT_OK is handled. Cancelled or other results leave
        // meLocation unchanged.
        if (requestCode == 2011 && resultCode == Activity.RESULT_OK) {
            // A missing "resultData" string makes Gson return null, which clears any address
            // chosen earlier.
            meLocation = Gson().fromJson(data?.getStringExtra("resultData"), MeLocation::class.java)
            handleData()
        }
    }
}
