/*
 * Holds the server addresses and request paths used by the me module's network layer. Relative
 * endpoint paths, such as the avatar, push-id and shipping-address ones, sit beside absolute
 * addresses for static files, uploads, the agreement pages and the share pages.
 */
package com.zallerel.hdf.me.net

const val BASE_URL = "https://www.sample-school.example/"


const val IMG_URL = "https://static.sample-school.example"   //静态地址

//更新头像接口
const val UPDATE_AVATAR = "app/validate/user/avatar"

//上传文件
const val UPLOAD_IMAGE = "/goswf"

//修改用户pushId
const val UPDATE_PUSH_ID = "app/validate/updateUserPushId"


const val BASE_UPLOAD_URL = "https://image.sample-school.example"          //上传文件地址
const val APP_POLICY= "https://www.sample-school.example/static/html/private-agreement.html"
const val APP_PRIVACY= "https://www.sample-school.example/static/html/user-agreement.html"

//分享模块地址
const val SHARE_APP ="https://www.sample-school.example//static/html/InvitationRegistration.html?userId="
/**
 * Callers append the user id straight onto the trailing userId= parameter.
 */
const val INVITE_FRIEND_URL ="https://www.sample-school.example//static/html/invitePage.html?userId="

const val SHIPPING_ADDRESS="app/validate/queryUserAddressList"
const val SHIPPING_ADDRESS_ADD="app/validate/addUserAddress"
const val SHIPPING_ADDRESS_UPDATE="app/validate/updateUserAddress"
const val SHIPPING_ADDRESS_DELETE="app/validate/deleteUserAddress"
