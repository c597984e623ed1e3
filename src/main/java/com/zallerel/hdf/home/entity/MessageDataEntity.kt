/*
 * Push message with its optional order or topic payload, mapped to list item types so an adapter
 * can choose a layout per message kind, with unknown kinds falling back to type 0.
 */
package com.zallerel.hdf.home.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zallerel.module_public.entity.BannerEntity

/**
 * 消息：type 为消息类型（3 拼团，4 开课，5 物流，6、7、12 专题，9 课程过期，10、11 考试，其余为文本），
 * isRead 为 "Y" 已读、"N" 未读；订单类消息带 orderDetailsPush，专题消息带 appWebsiteImages
 */
class MessageDataEntity(
    val id: String = "",
    val type: Int = 0,
    var isRead: String? = null,
    val pushTitle: String? = null,
    val pushContent: String? = null,
    val createTime: String? = null,
    val orderDetailsPush: OrderDetailsPush? = null,
    val appWebsiteImages: BannerEntity? = null
) : MultiItemEntity {

    // 没有对应布局的类型按文本消息显示
    override fun getItemType() = if (type in TYPES) type else 0

    /**
     * 订单相关信息：dataId 为课程（courseType 为 COURSE、PACKAGE、LIVE）的 id
     */
    class OrderDetailsPush(
        val dataId: Long = 0,
        val courseType: String? = null,
        val orderId: Long = 0,
        val shopName: String? = null,
        val shopImg: String? = null,
        val price: Double = 0.0,
        val openTime: String? = null,
        val deadlineTime: String? = null,
        val payTime: String? = null,
        val mailCode: String? = null,
        val mailName: String? = null,
        val orderNo: String? = null
    )

    companion object {
        /**
         * Only these message types keep their own item type; any other, for example type 8 or 2,
         * becomes 0, while type 10 stays 10.
         */
        private val TYPES = setOf(3, 4, 5, 6, 7, 9, 10, 11, 12)
    }
}
