/*
 * Puts an OrderFragment into viewContainer below the toolbar.
 */
package com.zallerel.hdf.shopping.ui.order.me

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import cn.torlaro.module_arch.ui.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.zallerel.hdf.shopping.R

/**
 * 我的订单：全部、未支付、已支付、已退款、已取消
 */
@Route(path = "/shopping/order", extras = 229)
class MyOrderActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.shopping_act_my_order)
        setToolbar(findViewById<Toolbar>(R.id.toolbar))
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.viewContainer, OrderFragment()).commit()
        }
    }
}
