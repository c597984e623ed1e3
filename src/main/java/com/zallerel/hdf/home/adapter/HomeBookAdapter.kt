/*
 * Fills each row of the home book list from a BookHomeEntity, showing its title, its price at two
 * decimals, a combined purchase count and a cover image.
 */
package com.zallerel.hdf.home.adapter

import android.widget.ImageView
import android.widget.TextView

import cn.torlaro.common_imgload.extend.loadAsImg

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zallerel.hdf.home.R
import com.zallerel.hdf.home.entity.BookHomeEntity

import java.math.BigDecimal
import java.math.RoundingMode

class HomeBookAdapter:
    BaseQuickAdapter<BookHomeEntity,BaseViewHolder>(R.layout.home_item_home_book_layout,ArrayList()) {
    override fun convert(helper: BaseViewHolder, item: BookHomeEntity) {
        helper.itemView.apply {
            findViewById<TextView>(R.id.viewTvBookTitle).text=item.bookName
            // Building the BigDecimal from the number's text keeps its printed digits, so 9.995
            // becomes "10.00" and 5.0 becomes "5.00".
            findViewById<TextView>(R.id.viewTvBookPrice).text=BigDecimal(item.nowPrice.toString()).setScale(2,RoundingMode.HALF_UP).toPlainString()
            // The two counts are added together, so 3 and 4 show as "7已购".
            findViewById<TextView>(R.id.viewTvBookBuyCount).text="${item.startBuycount+item.pageBuycount}已购"
            val imgs:ImageView=findViewById(R.id.viewImgBook)
            // The image path is joined straight onto the host, with no separator added.
            imgs.loadAsImg("https://static.example${item.bookImg1}", 0, 0)
        }
    }
}
