/*
 * Wallet screen showing the balance and a paged bill list. The list adapter is built inline and
 * formats each bill's amount with money. Load-more goes to WalletLoadMoreListener, and
 * swipe-refresh calls AccountViewModel.refresh. The data and error observers receive the results,
 * and updateAccount writes the balance text.
 */
package com.zallerel.hdf.shopping.ui.wallet

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import app.wallet.listeners.WalletAccountViewModelProvider
import app.wallet.listeners.WalletDataObserver
import app.wallet.listeners.WalletErrorObserver
import app.wallet.listeners.WalletLoadMoreListener
import cn.torlaro.module_arch.architecture.mvvm.BaseActivityMVVM
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.shopping.R
import com.zallerel.hdf.shopping.entity.Bill
import com.zallerel.hdf.shopping.entity.MyAccount
import com.zallerel.hdf.shopping.viewmodel.AccountViewModel
import kotlinx.android.synthetic.main.shopping_act_wallet.*
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 我的钱包：余额和账单
 */
@Route(path = "/shopping/wallet", extras = 229)
class MeWalletAct : BaseActivityMVVM() {

    val viewModel: AccountViewModel by lazy(WalletAccountViewModelProvider(this))
    var adapter: BaseQuickAdapter<Bill, BaseViewHolder>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.shopping_act_wallet)
        setToolbar(findViewById<Toolbar>(R.id.toolbar))
        viewListBill.layoutManager = LinearLayoutManager(this)
        // Starts with an empty list, so nothing shows until data arrives.
        adapter = object : BaseQuickAdapter<Bill, BaseViewHolder>(R.layout.shopping_item_wallet_bill, ArrayList()) {
            override fun convert(helper: BaseViewHolder, item: Bill) {
                helper.setText(R.id.viewTvBillTitle, item.title)
                // Amounts are always shown with two decimals, for example 12.5 becomes "12.50".
                helper.setText(R.id.viewTvBillAmount, money(item.amount))
                helper.setText(R.id.viewTvBillTime, item.createTime)
            }
        }
        viewListBill.adapter = adapter
        // Binding the listener to viewListBill lets the adapter trigger load-more as that list
        // scrolls to its end.
        adapter?.setOnLoadMoreListener(WalletLoadMoreListener(this), viewListBill)
        viewModel.resultData.observe(this, WalletDataObserver<Any>(this))
        viewModel.resultError.observe(this, WalletErrorObserver<Any>(this))
        viewSwipeLayout.setOnRefreshListener { viewModel.refresh() }
        // The spinner is turned on before the first refresh, to match a user-started pull.
        viewSwipeLayout.isRefreshing = true
        viewModel.refresh()
    }

    fun updateAccount(account: MyAccount) {
        // A missing userAccount or balance shows "￥0.00".
        viewTvBalance.text = "￥${money(account.userAccount?.balance ?: 0.0)}"
    }

    /**
     * Goes through value.toString() so that BigDecimal starts from the short decimal text rather
     * than the exact binary value. For example, 2.675 becomes "2.675" and rounds HALF_UP to
     * "2.68", whereas BigDecimal(2.675) would round to "2.67". toPlainString keeps 1.0E7 as
     * "10000000.00".
     */
    private fun money(value: Double) = BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString()
}
