/*
 * Holds the base address and the relative endpoint paths; only the update and password-setting
 * paths sit under app/validate/.
 */
package com.zallerel.hdf.user.net

/**
 * Ends with a slash, so the paths below, which have no leading slash, can be appended directly.
 */
const val BASE_URL = "https://www.edu-portal.example/"

//获取验证码
const val SEND_SMS_CODE = "app/sendSmsCode"

//验证验证码
const val CHECK_SMS_CODE = "app/checkSmsCode"

//密码登录
const val LOGIN = "app/login"

//验证码登录注册
const val LOGIN_OR_REGISTER = "app/registerAndLoginByCode"

//忘记密码
const val FORGET_PASSWORD = "app/retrievePwd"

//注册
const val REGISTER = "app/register"

//修改用户信息
const val UPDATE_USER_INFO = "app/validate/user/update/info"

//修改专业
const val UPDATE_PROFESSION = "app/validate/updateUserSubjectId"

//设置新密码
const val SET_FIRST_PASSWORD = "app/validate/user/setpwd"

//修改密码
const val UPDATE_PASSWORD = "app/validate/user/update/pwd"

//专业列表
const val PROFESSION_LIST = "app/querySubjectList"

/**
 * These agreement pages are full addresses, not relative paths, so they are used as they stand.
 */
const val APP_PRIVACY = "https://www.edu-portal.example/static/html/user-agreement.html"

const val APP_POLICY = "https://www.edu-portal.example/static/html/private-agreement.html"
