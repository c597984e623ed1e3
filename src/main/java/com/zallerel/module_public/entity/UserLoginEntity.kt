package com.zallerel.module_public.entity

/**
 * 登录返回的信息：id + memTime 作为请求头标识登录，user 为用户信息，examSubject 等为用户选择的专业
 */
class UserLoginEntity(
    var id: Long = 0,
    var memTime: String = "",
    //用户已同意的协议版本
    var currentVersion: String = "",
    var user: User? = null,
    var nickname: String = "",
    var avatar: String? = null,
    var gender: Int = 0,
    var remark: String? = null,
    var provinceId: Int = 0,
    var cityId: Int = 0,
    var areaId: Int = 0,
    //是否已设置密码 1 已设置
    var setPassword: Int = 0,
    var examSubject: Long = 0,
    var examsubjectName: String = "",
    var examParentSubject: Long = 0,
    var examParentSubjectName: String? = null,
    var jinengShow: Int = 0
)
