/*
 * Binds each ConfirmOrder row of an order's goods list: it loads the logo, with address handling
 * chosen by goodsType, sets title and price text, and shows a closed marker when payState is
 * CLOSED.
 */
package com.zallerel.hdf.shopping.ui.order.me

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.torlaro.common_imgload.extend.loadAsImg

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.shopping.R
import com.zallerel.module_public.entity.ConfirmOrder

//商品列表适配器
open class MultiGoodsAdapter(orderDetailsList: MutableList<ConfirmOrder>,private val isShowOnline:Int) : BaseQuickAdapter<ConfirmOrder,BaseViewHolder>(
    R.layout.shopping_item_order_list_goods,orderDetailsList) {
    /**
     * Called by BaseQuickAdapter for each row it binds, and because row views are recycled, any
     * view not set here keeps the state of an earlier row.
     */
    override fun convert(helper: BaseViewHolder, item: ConfirmOrder) {
        val itemView = helper.itemView
        val goodsType = item.goodsType

        // EXAM, MOCKEXAM and BOUTIQUEEXAM rows use logo as a complete image address, while every
        // other type puts the fixed host string in front, so a logo of "/a.png" becomes that host
        // followed by "/a.png".
        when (goodsType) {
            "EXAM", "MOCKEXAM" -> {
                // A null logo skips the load, so the view keeps whatever image it last showed.
                if (item.logo != null) {
                    itemView.findViewById<ImageView>(R.id.viewLogo).loadAsImg(item.logo!!, R.drawable.image_placeholder_default, R.drawable.image_placeholder_default)
                }
            }
            "BOUTIQUEEXAM" -> {
                if (item.logo != null) {
                    itemView.findViewById<ImageView>(R.id.viewLogo).loadAsImg(item.logo as String, R.drawable.image_placeholder_default, R.drawable.image_placeholder_default)
                }
            }
            else -> {
                itemView.findViewById<ImageView>(R.id.viewLogo).loadAsImg("https://static.shop.example" + item.logo, R.drawable.image_placeholder_default, R.drawable.image_placeholder_default)
            }
        }
        //商品标题
        itemView.findViewById<TextView>(R.id.viewGoodsTitle).text = item.name
        //商品价格
        //是否在线上
        if (isShowOnline==0){
           itemView.findViewById<TextView>(R.id.viewPrice).visibility = View.GONE
           itemView.findViewById<TextView>(R.id.textView12).visibility = View.GONE
        }else{
            itemView.findViewById<TextView>(R.id.viewPrice).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.textView12).visibility = View.GONE
        }
        itemView.findViewById<TextView>(R.id.viewPrice).text = item.price.toString()
//        商品状态
        if (item.payState == "CLOSED"){
            // Both branches set the visibility so that a recycled row that was closed does not
            // keep the marker.
            itemView.findViewById<ImageView>(R.id.viewImgClose).visibility = View.VISIBLE
        }else{
            itemView.findViewById<ImageView>(R.id.viewImgClose).visibility = View.GONE
        }
    }

}
