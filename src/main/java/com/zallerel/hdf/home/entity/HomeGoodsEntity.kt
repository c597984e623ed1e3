package com.zallerel.hdf.home.entity

/**
 * 首页商品：viewType 为 HomeSectionEntity 中的列表类型
 */
class HomeGoodsEntity(val viewType: Int)
