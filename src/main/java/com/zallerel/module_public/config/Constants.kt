/*
 * Declares the top-level compile-time constants that the app's modules share: action strings for
 * the main screen, product-type codes, route path strings, and extra keys for passing data into
 * routed screens and the login flow. Every value is a `const val`, so Kotlin copies it into each
 * place that reads it, and a changed value takes effect only in code that is recompiled
 * afterwards. The constants hold no logic. A sender and a receiver agree only when both refer to
 * the same constant, not when they repeat its literal text. Route paths are slash-separated
 * strings whose first segment names an area, such as /shopping or /exam.
 */
package com.zallerel.module_public.config

/**
 * APPid
 */
const val APP = "hdf"

/**
 * MAIN_ACTION is the bare main_action text, and each MAIN_ACTION_TO_* value below adds a
 * destination suffix to it. Because of this, each value is a distinct string, and any comparison
 * against them needs an exact match.
 */
const val MAIN_ACTION = "main_action"
/**
 * MAIN_ACTION_TO_HOME through MAIN_ACTION_TO_MOVABLE each name one destination, and
 * MAIN_ACTION_TO_EXIT_APP names exiting. Adding a destination means adding a new distinct string
 * with the same prefix.
 */
const val MAIN_ACTION_TO_HOME = "main_action_to_home"
const val MAIN_ACTION_TO_EXAM = "main_action_to_exam"
const val MAIN_ACTION_TO_CLASSES = "main_action_to_classes"
const val MAIN_ACTION_TO_ME = "main_action_to_me"
const val MAIN_ACTION_TO_EXIT_APP = "main_action_to_exit_app"
const val MAIN_ACTION_TO_VIDEO = "main_action_to_video"
const val MAIN_ACTION_TO_BOOK = "main_action_to_book"
const val MAIN_ACTION_TO_LIVE = "main_action_to_live"
const val MAIN_ACTION_TO_SERVICE = "main_action_to_service"
const val MAIN_ACTION_TO_MOVABLE = "main_action_to_movable"
/**
 * The value is main_action_is_refresh_layout, with no "not" in it. Code that compares against the
 * literal text therefore has to use that exact string, not the constant's name.
 */
const val MAIN_ACTION_IS_NOT_REFRESH_LAYOUT = "main_action_is_refresh_layout"
/**
 * MAIN_ACTION_REFRESH is a separate string from MAIN_ACTION_IS_NOT_REFRESH_LAYOUT, so matching one
 * never matches the other.
 */
const val MAIN_ACTION_REFRESH = "main_action_refresh"

/**
 *
 *需要登录时的跳转页面标识
 */
const val SCHEME_IS_LOGIN_NEXT_STEP = "showLoginNextStep"

/**
 * 代理
 */
const val SCHEME_DELEGATE_ACTION = "delegateAction"


/**
 * ---------------------------------------------代理方法事件 注解名称-----------------------------------------------------
 */

/**
 * 显示登录页面
 */
const val SCHEME_DELEGATE_ACTION_SHOW_LOGIN = 2291

/**
 * token过期
 */
const val SCHEME_DELEGATE_ACTION_TOKEN_EXPIRED = 2391
//用户协议变更
const val SCHEME_DELEGATE_ACTION_AGREEMENT_CHANGE = 2491

/**
 * This path shares its /shopping/coupon start with ROUTE_PATH_ME_COUPON further down, but the two
 * are different strings. Comparing /shopping/coupon/list with /shopping/coupon gives no match.
 */
const val ROUTE_PATH_COUPON_LIST_BY_GOODS_ID = "/shopping/coupon/list"

/**
 * This path is distinct from ROUTE_PATH_VIDEO_RECORD (/video/record), which is declared below. The
 * only difference is the trailing /index, so the two are easy to confuse when editing.
 */
const val ROUTE_PATH_VIDEO_RECORD_INDEX = "/video/record/index"

/**product type*/
//练字帖
const val PRODUCT_TYPE_BOOK = "BOOK"
//班课
const val PRODUCT_TYPE_CLASSES = "CLASSES"
//网课
const val PRODUCT_TYPE_COURSE = "COURSE"
//直播
const val PRODUCT_TYPE_LIVE = "LIVE"
//套装
const val PRODUCT_TYPE_PACKAGE = "PACKAGE"
//试卷
const val PRODUCT_TYPE_PAPER = "BOUTIQUEEXAM"
//拼团
const val PRODUCT_TYPE_PATCHWORK = "PATCHWORK"
//秒杀
const val PRODUCT_TYPE_SECKILL = "SECKILL"
// 机考
const val PRODUCT_TYPE_MOCK_EXAM = "MOCKEXAM"

/**
 * ----------------------------------- 路由   开始-----------------------------------
 */
const val ROUTE_APPRAISE_PRODUCT_TYPE_BOOK = PRODUCT_TYPE_BOOK
/**
 * These appraise constants alias the product-type constants instead of repeating the text. For
 * example, ROUTE_APPRAISE_PRODUCT_TYPE_COURSE always equals PRODUCT_TYPE_COURSE, which is COURSE.
 * Renaming a product-type value changes the matching appraise value too.
 */
const val ROUTE_APPRAISE_PRODUCT_TYPE_COURSE = PRODUCT_TYPE_COURSE
/**
 * Only the BOOK, COURSE and LIVE product types have appraise aliases here. The other product
 * types, such as PACKAGE or SECKILL, have none.
 */
const val ROUTE_APPRAISE_PRODUCT_TYPE_LIVE = PRODUCT_TYPE_LIVE


//主界面
const val ROUTE_PATH_MAIN = "/app/main"
// web
const val ROUTE_PATH_WEB = "/main/web"
//分享
const val ROUTE_PATH_SHARE = "/me/share"
//扫一扫
const val ROUTE_PATH_SCAN = "/main/scan"
//SCHEME
const val ROUTE_PATH_SCHEME = "/main/scheme"

//登录
const val ROUTE_PATH_LOGIN = "/user/login"

//服务提供商
const val ROUTE_PATH_PROVIDER = "/user/provider"

/*  user   */
const val ROUTE_PATH_CHOOSE_PROFESSION = "/user/profession"
//完善/修改 个人资料
const val ROUTE_PATH_USER_INFO = "/user/info"
//修改密码
const val ROUTE_PATH_UPDATE_PASSWORD = "/user/update_password"


//引导
const val ROUTE_PATH_GUIDE = "/app/main/guide"

// 购物
//我的钱包
const val ROUTE_PATH_ME_WALLET = "/shopping/wallet"
//我的优惠券
const val ROUTE_PATH_ME_COUPON = "/shopping/coupon"
//订单
const val ROUTE_PATH_SHOPPING_ORDER = "/shopping/order"
// 订单详情
const val ROUTE_PATH_SHOPPING_ORDER_DETAIL = "/shopping/order/detail"
//创建订单
const val ROUTE_SHOPPING_ORDER_CREATE = "/shopping/order/create"
//重新创建订单
const val ROUTE_SHOPPING_ORDER_RECREATE = "/shopping/order/recreate"


/* home */
//APP首页
const val ROUTE_PATH_HOME_INDEX = "/home/index"
//消息中心
const val ROUTE_PATH_HOME_MESSAGE = "/home/message"


/*   book */
//书法
const val ROUTE_PATH_BOOK_INDEX = "/book/index"
//书法详情
const val ROUTE_PATH_BOOK_DETAIL = "/book/detail"
//评价
const val ROUTE_PATH_APPRAISE_INDEX = "/appraise/index"
//评论请求是否添加评论
const val ROUTE_APPRAISE_EXTRAS_HAS_ADD = "hasAddAppraise"
//评论请求产品值
const val ROUTE_APPRAISE_EXTRAS_PRODUCT_ID = "productId"
//评论请求产品名称
const val ROUTE_APPRAISE_EXTRAS_PRODUCT_NAME = "productName"
//评论请求产品类型
const val ROUTE_APPRAISE_EXTRAS_PRODUCT_TYPE = "productType"

/* video */
//录播
const val ROUTE_PATH_VIDEO_INDEX = "/video/index"
//我的录播
const val ROUTE_PATH_VIDEO_ME = "/video/me"
//录播详情
const val ROUTE_PATH_VIDEO_DETAIL = "/video/detail"
//录播设置
const val ROUTE_PATH_VIDEO_SETTING = "/video/setting"
//播放记录
const val ROUTE_PATH_VIDEO_RECORD = "/video/record"
//精品录播首页
const val ROUTE_PATH_VIDEO_BOUTIQUE_INDEX = "/video/boutique/index"
//获取免费录播首页
const val ROUTE_PATH_VIDEO_FREE_INDEX = "/video/free/index"

/* live */
//直播首页
const val ROUTE_PATH_LIVE_INDEX = "/live/index"
//直播详情
const val ROUTE_PATH_LIVE_DETAIL = "/live/detail"
//我的直播
const val ROUTE_PATH_LIVE_ME = "/live/me"

/* exam */
//考试模块 首页
const val ROUTE_PATH_EXAM_INDEX = "/exam/index"
//考试模块 模考大赛-机考
const val ROUTE_PATH_EXAM_ONLINE_MOCK_INDEX = "/exam/online/mock/index"
//考试模块 我的试卷
const val ROUTE_PATH_EXAM_PAPER_ME = "/exam/paper/me"
//考试模块 试卷解析 （浏览试卷）
const val ROUTE_PATH_EXAM_PAPER_INDEX = "/exam/paper/index"
//考试模块 模拟考试
const val ROUTE_PATH_EXAM_PAPER_DETAIL = "/exam/paper/detail"
//考试模块 答案解析
const val ROUTE_PATH_EXAM_ANSWER_RESULT = "/exam/answer/result"
//考试模块 答题页面
const val ROUTE_PATH_EXAM_ANSWER = "/exam/answer"
//考试模块  模考大赛
const val ROUTE_PATH_EXAM_MOCK = "/exam/mock"
//考试模块  错题本
const val ROUTE_PATH_EXAM_MISTAKES_INDEX = "/exam/mistakes"
//考试模块  设置
const val ROUTE_PATH_EXAM_SETTING = "/exam/setting"
//考试模块  评论列表
const val ROUTE_PATH_EXAM_COMMENT_LIST = "/exam/comment/list"
//考试模块  评论多列表
const val ROUTE_PATH_EXAM_COMMENT_DETAIL = "/exam/comment/detail"


/* service */
//教育服务
const val ROUTE_PATH_SERVICE_INDEX = "/service/index"
//教育服务  培训管理
const val ROUTE_PATH_SERVICE_TRAINING = "/service/training"
//教育服务  教学管理
const val ROUTE_PATH_SERVICE_EDUCATION= "/service/education"
//教育服务  实践管理
const val ROUTE_PATH_SERVICE_PRACTICING = "/service/practicing"
//教育服务  政策管理
const val ROUTE_PATH_SERVICE_POLICY = "/service/policy"
//教育服务  就业管理
const val ROUTE_PATH_SERVICE_JOB = "/service/job"
//教育服务  精准转介
const val ROUTE_PATH_SERVICE_REFERRAL = "/service/referral"

/* me */
//我的首页
const val ROUTE_PATH_ME_INDEX = "/me/index"
//地址管理
const val ROUTE_PATH_ME_ADDRESS = "/me/address"
//设置
const val ROUTE_PATH_ME_SETTINGS = "/me/setting"
//关于我们
const val ROUTE_PATH_ME_ABOUT = "/me/about"
//意见反馈
const val ROUTE_PATH_ME_FEEDBACK = "/me/feedback"


/* classes */
//班课首页
const val ROUTE_PATH_MOVABLE_INDEX = "/movable/index"
//班课分类
const val ROUTE_PATH_MOVABLE_CLASSES = "/movable/classes"
//班课详情
const val ROUTE_PATH_MOVABLE_DETAIL_BASIC = "/movable/detail/basic"
//班课的班课详情
const val ROUTE_PATH_MOVABLE_CLASSES_DETAIL = "/movable/classes/detail"
//拼团详情
const val ROUTE_PATH_MOVABLE_DETAIL_FIGHT = "/movable/fight"
/**
 * ----------------------------------- 路由   结束-----------------------------------
 */


/**
 * -----------------------------------路由传参-----------------------------------
 */
const val ROUTE_FLAG_NEED_LOGIN = 229
/**
 * The login extras are string keys, here group and path. They pair with ROUTE_FLAG_NEED_LOGIN just
 * above and are meant to carry a route's parts through login.
 */
const val ROUTE_LOGIN_EXTRAS_GROUP = "group"
/**
 * The value is the bare word path, which differs from every slash-prefixed route path in this
 * file. A key can therefore not be mistaken for a route.
 */
const val ROUTE_LOGIN_EXTRAS_PATH = "path"

/**
 * 登录后,直接跳转,需要的数据
 */
const val ROUTE_LOGIN_EXTRAS_DATA = "data"
