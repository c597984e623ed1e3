package com.zallerel.hdf.me.entity

/**
 * 用户的一张优惠券（“我的”页只用列表的个数）
 */
class MeCoupon(val id: Long, val couponName: String?)
