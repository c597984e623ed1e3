package com.zallerel.hdf.home.entity

/**
 * 首页通知：content 通知内容，informLink 点击打开的网页
 */
class HomeNotifyEntity(
    val content: String? = null,
    val informLink: String? = null
)
