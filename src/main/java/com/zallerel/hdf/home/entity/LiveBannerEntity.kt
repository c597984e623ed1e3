/*
 * Topic banner row rendered under item type 3 in multi-type lists.
 */
package com.zallerel.hdf.home.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 直播列表顶部的横幅（专题），点击打开 topicUrl
 */
class LiveBannerEntity(val topicUrl: String = "") : MultiItemEntity {
    override fun getItemType() = 3
}
