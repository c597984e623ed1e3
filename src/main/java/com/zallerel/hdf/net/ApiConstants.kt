/*
 * App-wide request paths for agreement versions, the splash advert and the push id, relative to
 * BASE_URL.
 */
package com.zallerel.hdf.net

const val BASE_URL = "https://www.edu-portal.example/"

//获取最新的用户协议版本
const val NEW_AGREEMENT_VERSION = "app/getNewAgreementVersion"

//更新用户已同意的协议版本
const val UPDATE_AGREEMENT_VERSION = "app/validate/updateUserAgreementVersion"

//启动页广告
const val SPLASH_AD_INFO = "app/getStartPageAdvert"

//修改用户pushId
const val UPDATE_PUSH_ID = "app/validate/updateUserPushId"
