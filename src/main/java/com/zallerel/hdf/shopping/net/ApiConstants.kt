package com.zallerel.hdf.shopping.net

//这里存放接口地址

//图片绝对地址
const val IMAGE_NET = "https://static.edu-shop.example"
//基础服务地址 +图片/视频地址
const val BASE_VIDEO_URL = "https://www.edu-shop.example/"

//微信appId
const val WECHAT_APPID = "YOUR_WECHAT_APP_ID"

//创建订单-下单
const val CREATE_ORDER = "app/validate/create/pay/order.json"

//用户消息列表
const val USER_MESSAGE = "app/validate/user/acc.json"

//我的地址列表
const val ME_LOCATION_LIST ="app/validate/queryUserAddressList"

//我的钱包
const val ME_WALLET ="app/validate/user/acc.json"

//查询支付状态
const val PAYMENT_DETECTION ="app/validate/order/payment.json"

//我的订单列表
const val MY_ORDER_LIST ="app/validate/order/list.json"

//查询订单详情
const val ORDER_DETAIL ="app/validate/showOrderInfo"

//取消订单
const val CANCEL_ORDER ="app/order/cancelOrderState"

//重新下单
const val RECREATE_ORDER ="app/validate/order/repayUpdateOrder"

//重新支付订单明细
const val REPAY_ORDER_DETAIL = "app/validate/newlyPayOrder"

//重新支付校验
const val AGAIN_PAY_VERIFICATION_ORDER ="app/validate/order/repayUpdateOrder.json"

//获取可用优惠券
const val AVAILABLE_COUPON_LIST ="app/validate/selectCouponByData"

//获取用户当前所有优惠券数量
const val COUPON_LIST ="app/validate/selectCouponByUserId"

//查询优惠券列表 已使用，未使用，已过期/失效
const val ME_COUPON ="app/queryMyCouponCode.json"

//微信支付
const val WECHAT_PAY = "https://www.edu-shop.example/app/validate/order/getWXPrepayCode.json"

//支付宝支付
const val ALIPAY = "https://www.edu-shop.example/zfb/pay/app/validate/order/getAliPrepayCode"

//领取优惠券
const val RECEIVE_COUPON = "app/validate/receiveCoupon"
