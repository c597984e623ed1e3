package com.zallerel.hdf.home.entity

/**
 * 首页图书：nowPrice 现价，已购数为 startBuycount（起始数）与 pageBuycount（实际购买数）之和，bookImg1 为图片路径
 */
class BookHomeEntity(
    val bookId: Long = 0,
    val bookName: String? = null,
    val nowPrice: Double = 0.0,
    val startBuycount: Int = 0,
    val pageBuycount: Int = 0,
    val bookImg1: String? = null
)
