package com.zallerel.module_public.entity

/**
 * 轮播图/广告：type 为 3 时跳转商品（goodsType，秒杀拼团时看 relDataType），否则打开 previewUrl；
 * startTime、endTime 格式为 yyyy-MM-dd HH:mm:ss
 */
class BannerEntity(
    val id: Long = 0,
    val title: String? = null,
    val type: Int = 0,
    val goodsType: String = "",
    val relDataType: String = "",
    val goodsId: Long = 0,
    val previewUrl: String? = null,
    val imagesUrl: String? = null,
    val imagesUrl1: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val isJump: String = ""
)
