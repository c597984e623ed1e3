package com.zallerel.hdf.shopping.entity

/**
 * 收货地址，isFirst 为 1 时是默认地址
 */
class MeLocation(
    val id: Long,
    val userId: Long,
    val receiver: String?,
    val address: String?,
    val postCode: String?,
    val mobile: String?,
    val isFirst: Int,
    val sendTime: Int,
    val createTime: String?,
    val provinceId: Int,
    val cityId: Int,
    val townId: Int,
    val provinceStr: String?,
    val cityStr: String?,
    val townStr: String?
)
