package com.zallerel.module_public.entity

/**
 * 用户信息（本地保存时 password 置空）
 */
class User(
    var id: Long = 0,
    var nickname: String = "",
    var avatar: String? = null,
    var mobile: String = "",
    //0 男 1 女
    var gender: Int = 0,
    var password: String? = null,
    var remark: String? = null,
    var provinceId: Int = 0,
    var provinceName: String? = null,
    var cityId: Int = 0,
    var cityName: String? = null,
    var areaId: Int = 0,
    var areaName: String? = null
)
