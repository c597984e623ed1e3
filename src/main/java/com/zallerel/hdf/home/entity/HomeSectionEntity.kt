/*
 * Wraps a home goods item as a section entry, where null data marks a header row with only a title
 * and non-null data marks a content row.
 */
package com.zallerel.hdf.home.entity

import com.chad.library.adapter.base.entity.SectionMultiEntity

class HomeSectionEntity(
    val title: String,
    var data: HomeGoodsEntity?, var type: Int = 0
) : SectionMultiEntity<HomeGoodsEntity>(data == null, title) {

    /**
     * Header rows, whose data is null, also report ITEM_TYPE_IMAGE.
     */
    override fun getItemType() = data?.viewType ?: ITEM_TYPE_IMAGE

    companion object {
        const val ITEM_TYPE_COVER = 501 //封面
        const val ITEM_TYPE_GOODS_VIDEO = 601 //视频课程
        const val ITEM_TYPE_GOODS_LIVE = 602 //直播课程
        const val ITEM_TYPE_GOODS_BOOK = 603 //书籍商品
        const val ITEM_TYPE_IMAGE = 701 //图片
    }

    init {
        // Copies data into the inherited t field once, so reassigning data later leaves t
        // unchanged.
        this.t = this.data
    }
}
