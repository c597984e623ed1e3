/*
 * Holds the live module's host addresses and request paths; HttpService uses BASE_URL, and the
 * paths are relative to it, with the validated ones under app/validate.
 */
package cn.torlaro.module_live.net

object LiveUrlConstants {
    const val IMAGE_NET: String = "https://static.live-service.example"

    /**
     * The trailing slash lets the relative paths below resolve beneath this address instead of
     * replacing its last segment.
     */
    const val BASE_URL: String =  "https://www.live-service.example/"

    //获取 直播列表
    const val LIVE_LIST: String =  "app/live/list1.json"
    // 获取 直播详情  未登录用户
    const val LIVE_DETAIL: String =  "app/live/info.json"
    // 获取直播详情 验证接口
    const val LIVE_DETAIL_VALIDATE: String =  "app/validate/live/info.json"

    //我的直播
    const val MY_LIVE_LIST = "app/validate/live/user.json"

    // 直播路径id
    const val CC_ID: String = "YOUR_CC_USER_ID"

    //直播签到
    const val LIVE_SIGN = "app/validate/userLivecourseSignAdd"
}
