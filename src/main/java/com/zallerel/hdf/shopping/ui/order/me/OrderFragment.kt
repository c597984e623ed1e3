/*
 * Shows the user's orders as five swipeable pages, one OrderTypeFragment per status filter, under
 * a sliding tab strip whose titles follow the same order. onCreateView inflates the layout, and
 * onViewCreated wires the pager and the tabs once the synthetic view references exist.
 */
package com.zallerel.hdf.shopping.ui.order.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import cn.torlaro.module_arch.ui.BaseFragment

import com.zallerel.hdf.shopping.R
import kotlinx.android.synthetic.main.shopping_fragment_order.*

//我的 - 订单页面
class OrderFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.shopping_fragment_order, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //初始化view
        //填充集合
        val fragments = arrayListOf(
            OrderTypeFragment.newInstance(""),//   all,0"全部"
            OrderTypeFragment.newInstance("INIT"),//  notPay,  1"未支付"
            OrderTypeFragment.newInstance("SUCCESS"),//  paid,   2"已支付"
            OrderTypeFragment.newInstance("REFUND"),//  refund,   3"已退款"
            OrderTypeFragment.newInstance("CANCEL") //   cancel   4"已取消"
        )
        //绑定fragment
        viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int = fragments.size
            override fun getItem(position: Int): Fragment = fragments[position]
        }
        //缓存
        viewPager.offscreenPageLimit = 5
        //绑定tabLayout
        slidingTabLayout.setViewPager(viewPager, Array<String>(5) {
            when(it){
                0->"全部"
                1->"未支付"
                2->"已支付"
                3->"已退款"
                else -> "已取消"
            }
        })
    }
}
