/*
 * Order confirmation screen. The "data" extra supplies a ConfirmOrder. For a BOOK item the default
 * address is loaded, and coupons usable with the item's total are loaded in every case. The coupon
 * and address choices are kept in public fields that the click handlers and observers change.
 * handleData then redraws the whole screen from those fields, and createOrder sends the current
 * choices to OrderCreateViewModel. Amounts are worked out with BigDecimal and shown with two
 * decimals.
 */
package com.zallerel.hdf.shopping.ui.order.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.zallerel.hdf.shopping.R
import com.zallerel.hdf.shopping.entity.Coupon
import com.zallerel.hdf.shopping.entity.MeLocation
import com.zallerel.hdf.shopping.ui.coupon.dialog.CouponSelectBottomSheetDialog
import com.zallerel.hdf.shopping.viewmodel.CouponSelectViewModel
import com.zallerel.hdf.shopping.viewmodel.OrderCreateViewModel
import com.zallerel.module_public.entity.ConfirmOrder
import kotlinx.android.synthetic.main.shopping_act_order_create.*
import shopping.ui.order.create.click.CouponSelectHandler
import shopping.ui.order.create.click.CreateAddressNavAltClick
import shopping.ui.order.create.click.CreateAddressNavClick
import shopping.ui.order.create.click.CreateAddressNavThirdClick
import shopping.ui.order.create.click.CreateCouponListObserver
import shopping.ui.order.create.click.CreateCouponSelectViewModelProvider
import shopping.ui.order.create.click.CreateHidePanelAltClick
import shopping.ui.order.create.click.CreateHidePanelClick
import shopping.ui.order.create.click.CreateHidePanelThirdClick
import shopping.ui.order.create.click.CreateLocationObserver
import shopping.ui.order.create.click.CreateOrderResultObserver
import shopping.ui.order.create.click.CreateOrderViewModelProvider
import shopping.ui.order.create.click.CreatePayClick
import shopping.ui.order.create.click.CreateShowPanelAltClick
import shopping.ui.order.create.click.CreateShowPanelClick
import shopping.ui.order.create.click.CreateShowPanelThirdClick
import shopping.ui.order.create.click.CreateSubmitClick
import shopping.ui.order.create.click.ShowErrorRunnable
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 确认订单：商品（"data" 为 ConfirmOrder）、收货地址（图书）、优惠券、付款方式，提交后去支付
 */
@Route(path = "/shopping/order/create", extras = 229)
class OrderCreateAct : BaseActivityMVVM() {

    /**
     * Stays null if the intent has no "data" extra; every method then returns early or shows zero
     * amounts.
     */
    var confirmOrder: ConfirmOrder? = null
    /**
     * Public and mutable; handleData and selectCoupon read it, and it is copied into the coupon
     * dialog.
     */
    val couponList = mutableListOf<Coupon>()
    /**
     * The chosen coupon; null means no coupon is used.
     */
    var couponEntity: Coupon? = null
    /**
     * The chosen delivery address, replaced by onActivityResult; null shows the address prompt.
     */
    var meLocation: MeLocation? = null
    /**
     * Both view models are lazy; the provider receives this activity.
     */
    private val viewModel: OrderCreateViewModel by lazy(CreateOrderViewModelProvider(this))
    private val couponViewModel: CouponSelectViewModel by lazy(CreateCouponSelectViewModelProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.shopping_act_order_create)
        setToolbar(findViewById<Toolbar>(R.id.toolbar))
        // Read before the click handlers are attached and before the loads below, which all need
        // it.
        confirmOrder = intent.getParcelableExtra("data")
        viewLayoutAddress.setOnClickListener(CreateAddressNavClick(this))
        viewTvAddress.setOnClickListener(CreateAddressNavAltClick(this))
        viewImgAddressArrow.setOnClickListener(CreateAddressNavThirdClick(this))
        // Three views per payment option and three for the address share the same behaviour, so
        // any part of a row responds.
        viewLayoutAliPay.setOnClickListener(CreateShowPanelClick(this))
        viewAliSelect.setOnClickListener(CreateShowPanelAltClick(this))
        viewTvAliPay.setOnClickListener(CreateShowPanelThirdClick(this))
        viewLayoutWeChat.setOnClickListener(CreateHidePanelClick(this))
        viewWeChatSelect.setOnClickListener(CreateHidePanelAltClick(this))
        viewTvWeChat.setOnClickListener(CreateHidePanelThirdClick(this))
        viewLayoutCoupon.setOnClickListener(CreateSubmitClick(this))
        viewBtnSubmit.setOnClickListener(CreatePayClick(this))
        // The observers are registered before the loads start, so the first results are delivered.
        viewModel.defaultAddress.observe(this, CreateLocationObserver(this))
        viewModel.orderResult.observe(this, CreateOrderResultObserver(this))
        couponViewModel.couponList.observe(this, CreateCouponListObserver(this))
        confirmOrder?.let {
            if (it.goodsType == "BOOK") viewModel.loadDefaultAddress()
            // The total is sent as a plain string, with no exponent, so it reaches the view model
            // unchanged.
            couponViewModel.loadCoupons(it.id, it.goodsType ?: "", totalMoney().toPlainString())
        }
        // Draws the screen once at once, before any address or coupon data arrives.
        handleData()
    }

    //商品金额（含运费）
    private fun totalMoney(): BigDecimal = confirmOrder?.let {
        // The price goes through toString so that 59.9 stays exactly 59.9 instead of taking the
        // double's binary expansion; the freight is then added.
        BigDecimal(it.price.toString()).add(BigDecimal(it.freight))
    } ?: BigDecimal.ZERO

    //优惠后的应付金额：折扣券按折数，满减券减去面额，不低于 0
    private fun payMoney(): BigDecimal {
        // Without a coupon, the undiscounted total is returned unrounded.
        val total = totalMoney()
        val coupon = couponEntity ?: return total
        // Example: a total of 100 with a discount coupon of amount 8 gives 100 × 8 ÷ 10 = 80.00,
        // and a reduction coupon of 20 on 15 gives −5, which becomes 0.00. Dividing by ten always
        // ends, so divide cannot throw.
        val pay = if (coupon.type == 1) total.multiply(BigDecimal(coupon.amount.toString())).divide(BigDecimal.TEN)
        else total.subtract(BigDecimal(coupon.amount.toString()))
        // Clamped at zero first, then rounded half-up to two decimals.
        return pay.max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP)
    }

    /**
     * Safe to call again at any time; it rewrites every field from the current state.
     */
    fun handleData() {
        val order = confirmOrder ?: return
        viewTvGoodsName.text = order.name
        viewTvGoodsPrice.text = "￥${totalMoney().setScale(2, RoundingMode.HALF_UP).toPlainString()}"
        // The address row is visible only for BOOK items.
        viewLayoutAddress.visibility = if (order.goodsType == "BOOK") View.VISIBLE else View.GONE
        viewTvAddress.text = meLocation?.run { "$receiver $mobile\n$provinceStr$cityStr$townStr$address" } ?: "请选择收货地址"
        // A coupon with a null name falls back to the list text, just as if no coupon were chosen.
        viewTvCoupon.text = couponEntity?.name ?: if (couponList.isEmpty()) "暂无可用优惠券" else "不使用优惠券"
        viewTvPayPrice.text = "￥${payMoney().toPlainString()}"
    }

    //true 支付宝，false 微信
    fun selectPay(isAliPay: Boolean) {
        // Exactly one option is marked selected; createOrder reads only the Ali view.
        viewAliSelect.isSelected = isAliPay
        viewWeChatSelect.isSelected = !isAliPay
    }

    fun selectCoupon() {
        val order = confirmOrder ?: return
        val dialog = CouponSelectBottomSheetDialog()
        // lastSelectPosition is −1 when no coupon is chosen or the chosen one is not in the list.
        dialog.arguments = bundleOf(
            "goodsId" to order.id,
            "goodsType" to order.goodsType,
            "goodsMoney" to totalMoney().toPlainString(),
            "lastSelectPosition" to couponList.indexOfFirst { it.id == couponEntity?.id }
        ).apply { putParcelableArrayList("data", ArrayList(couponList)) }
        // The dialog shares couponViewModel, and its choice goes to CouponSelectHandler, which
        // holds this activity.
        dialog.setViewModel(couponViewModel)
        dialog.setOnSelectListener(CouponSelectHandler(this))
        dialog.show(supportFragmentManager, "couponSelect")
    }

    fun createOrder() {
        val order = confirmOrder ?: return
        // Anything other than the Ali view being selected sends "WEIXIN". A missing coupon is sent
        // as 0, and a missing address as null.
        viewModel.createOrder(order.id, order.goodsType ?: "", if (viewAliSelect.isSelected) "ALIPAY" else "WEIXIN",
            couponEntity?.id ?: 0L, meLocation?.id, order.spellOrderNumber)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for this request code is read; other results are left to the base
        // class.
        if (requestCode == 2011 && resultCode == Activity.RESULT_OK) {
            try {
                // If the extra is absent, Gson returns null, and handleData then shows the address
                // prompt again.
                meLocation = Gson().fromJson(data?.getStringExtra("resultData"), MeLocation::class.java)
                handleData()
            } catch (e: Exception) {
                // If parsing throws, the assignment never happens, so the previous address is kept
                // and an error message is shown.
                runOnUiThread(ShowErrorRunnable(this, "收货地址信息有误，请重新选择"))
            }
        }
    }
}
