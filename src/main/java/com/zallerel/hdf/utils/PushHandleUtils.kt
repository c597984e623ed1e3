/*
 * Routes a JPush message to a screen. handlePushMessage turns the message's extras into a string
 * map and picks a branch by its pushType value. Most branches first launch the main screen in a
 * new task when the app is not running, then navigate by ARouter path with an id or url taken from
 * the map. The Boolean result tells the caller whether the message was taken up, and a missing
 * key, unknown type or unmatched sub-value gives false. Numeric ids are parsed with toLong, so a
 * non-numeric value throws NumberFormatException instead of returning false.
 */
package com.zallerel.hdf.utils

import android.content.Context
import android.content.Intent
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.torlaro.module_arch.router.NavigationCallBack
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallerel.module_public.module_service.IUserService

/** 极光推送消息处理 */
object PushHandleUtils {


    /**
     * Type 2 means the message is a CustomMessage whose extra JSON is read. Any other type expects
     * a NotificationMessage and reads notificationExtras, and passing the other class throws
     * ClassCastException at the cast.
     */
    fun handlePushMessage(context: Context, message: Any?, type: Int): Boolean {

        val map: Map<String, String> = if (type == 2) {

            Gson().fromJson<Map<String, String>>(
                (message as CustomMessage).extra,
                object : TypeToken<Map<String, String>>() {}.type
            )

        } else {

            Gson().fromJson<Map<String, String>>(
                (message as NotificationMessage).notificationExtras,
                object : TypeToken<Map<String, String>>() {}.type
            )
        }




        /**
         * 1：直播预约成功通知 ["extraData"]=> courseId
         * 2:抢购或砍一刀通知 ["extraData"]= SECKILL/PATCHWORK
         * 3:退款成功通知 ["extraData"]=>orderId
         * 4:SaaS通知，暂无通知
         * 5:测评通知 ["extraData"]=>orderId
         * 6:退款失败 ["extraData"]=>url
         * 7:挂科 ["extraData"]=>url
         * 8:来自右上角服务中的消息 ["extraData"]=> EDUCATION/ACCREDITATION/REFERRAL/FURTHER
         * 12:["dataId"],["dataType"] -> PACKAGE/COURSE(跳转至视频详情),BOOK（跳转至书籍详情）,LIVE（跳转至直播详情）,CLASSES（跳转至班级详情）
         * 10000: 在别处登录
         */
        if (!map.containsKey("pushType")) {
            // Without pushType no branch applies and nothing is launched.
            return false
        }

        //根据类型做分发
        when (map["pushType"]) {
            "1" -> {
                // The key check comes before the main screen is launched, so a type 1 message
                // without extraData opens nothing.
                if (!map.containsKey("extraData")) {
                    return false
                }
                //判断是否启动，未启动就启动启动后再做跳转，否则就直接跳转
                if (!AppUtils.isAppRunning(context.packageName)) {
                    // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a context
                    // that is not an Activity. After this launch, the detail navigation below
                    // still runs.
                    ARouter.getInstance().build("/app/main")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation(context, NavigationCallBack())
                }
                val postcard = ARouter.getInstance().build("/live/detail")
                // extraData must be a number: "42" gives courseId 42L, while "abc" throws.
                postcard.withLong("courseId", map["extraData"]!!.toLong())
                    .navigation(context)
                return true
            }
            "2" -> {
                if (!map.containsKey("extraData")) {
                    return false
                }
                //判断是否启动，未启动就启动启动后再做跳转，否则就直接跳转
                if (!AppUtils.isAppRunning(context.packageName)) {
                    ARouter.getInstance().build("/app/main")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation(context, NavigationCallBack())
                }

                // Both values open the main screen with the same main_action. Any other value
                // returns false, even though the main screen may already have been launched above.
                when (map["extraData"]) {
                    "SECKILL" -> {
                        ARouter.getInstance().build("/app/main")
                            .withString(
                                "main_action",
                                "main_action_to_movable"
                            ).navigation(context)
                        return true
                    }
                    "PATCHWORK" -> {
                        ARouter.getInstance().build("/app/main")
                            .withString(
                                "main_action",
                                "main_action_to_movable"
                            ).navigation(context)
                        return true
                    }
                    else -> {
                        return false
                    }
                }
            }
            "4" -> {

            }
            "6", "7" -> {
                // As in the other branches, missing extraData returns false before any screen is
                // launched.
                if (!map.containsKey("extraData")) {
                    return false
                }
                if (!AppUtils.isAppRunning(context.packageName)) {
                    ARouter.getInstance().build("/app/main")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation(context, NavigationCallBack())
                }
                // Types 6 and 7 both open the web page, passing extraData unchanged as the url
                // string.
                ARouter.getInstance().build("/main/web")
                    .withString("url", map["extraData"]).navigation(context)
                return true
            }
            "8" -> {
                if (!map.containsKey("extraData")) {
                    return false
                }

                if (!AppUtils.isAppRunning(context.packageName)) {
                    ARouter.getInstance().build("/app/main")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation(context, NavigationCallBack())
                }

                // Each of the four service values opens its own page. An unlisted value leaves
                // this when and ends in the final return false.
                when (map["extraData"]) {
                    "EDUCATION" -> {
                        ARouter.getInstance().build("/service/education")
                            .navigation(context)
                        return true
                    }
                    "ACCREDITATION" -> {
                        ARouter.getInstance().build("/service/practicing")
                            .navigation(context)
                        return true
                    }
                    "REFERRAL" -> {
                        ARouter.getInstance().build("/service/referral")
                            .navigation(context)
                        return true
                    }
                    "FURTHER" -> {
                        ARouter.getInstance().build("/service/training")
                            .navigation(context)
                        return true
                    }
                }
            }
            "3", "5" -> {
                if (!map.containsKey("extraData")) {
                    return false
                }
                //判断是否启动，未启动就启动启动后再做跳转，否则就直接跳转
                if (!AppUtils.isAppRunning(context.packageName)) {
                    ARouter.getInstance().build("/app/main")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation(context, NavigationCallBack())
                }

                val postcard = ARouter.getInstance().build("/shopping/order/detail")
                // Types 3 and 5 share the order detail page, and extraData is parsed as the order
                // id.
                postcard.withLong("orderId", map["extraData"]!!.toLong())
                    .navigation(context)
                return true
            }

            "12" -> {
                // This guard only fails when both keys are missing. The isNullOrEmpty check below
                // also rejects a message where just one is missing or empty, e.g. dataId "7" with
                // no dataType.
                if (!map.containsKey("dataId") && !map.containsKey("dataType")) {
                    return false
                }

                val dataId = map["dataId"]
                val dataType = map["dataType"]
                if (dataId.isNullOrEmpty() || dataType.isNullOrEmpty()) {
                    return false
                }

                //判断是否启动，未启动就启动启动后再做跳转，否则就直接跳转
                if (!AppUtils.isAppRunning(context.packageName)) {
                    ARouter.getInstance().build("/app/main")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation(context, NavigationCallBack())
                }

                // These branches call navigation() without the context. An unlisted dataType falls
                // through to the final return false.
                when (dataType) {
                    "BOOK" -> {
                        val postcard = ARouter.getInstance().build("/book/detail")
                        postcard.withLong("bookId", dataId.toLong())
                        postcard.navigation()
                        return true
                    }
                    "LIVE" -> {
                        val postcard = ARouter.getInstance().build("/live/detail")
                        postcard.withLong("courseId", dataId.toLong())
                        postcard.navigation()
                        return true
                    }
                    "PACKAGE", "COURSE" -> {
                        val postcard = ARouter.getInstance().build("/video/detail")
                        postcard.withLong("courseId", dataId.toLong())
                        postcard.navigation()
                        return true
                    }
                    "CLASSES" -> {
                        val postcard =
                            ARouter.getInstance().build("/movable/classes/detail")
                        postcard.withLong(
                            "classesId",
                            dataId.toLong()
                        )
                        postcard.navigation()
                        return true
                    }
                }

            }
            "10000" -> {
                if (!map.containsKey("userId") && !map.containsKey("cookieTime")) {
                    return false
                }
                // A missing or non-numeric userId returns false here rather than throwing, and a
                // missing login entity also returns false.
                val userId = (map["userId"] ?: "").toLongOrNull() ?: return false
                val cookieTime = map["cookieTime"]
                val user = ARouter.getInstance().navigation(IUserService::class.java)
                    .getLoginEntity() ?: return false

                // A different user id skips all navigation but still returns true.
                if (user.id == userId) {

                    // Equal cookieTime and memTime end handling here with true and no navigation.
                    // Only a differing value reaches the scheme page below.
                    if (cookieTime == user.memTime) {
                        return true
                    }

                    //判断是否启动，未启动就启动启动后再做跳转，否则就直接跳转
                    if (!AppUtils.isAppRunning(context.packageName)) {
                        ARouter.getInstance().build("/app/main")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation(context, NavigationCallBack())
                    }
                    // Opens the scheme route carrying delegateAction 2391.
                    ARouter.getInstance().build("/main/scheme")
                        .withInt(
                            "delegateAction",
                            2391
                        )
                        .navigation(context)
                }
                return true
            }
            else -> {
                // Any pushType not listed, such as "9" or "11", is rejected.
                return false
            }
        }

        // Reached by type 4, whose branch is empty, and by types 8 and 12 when their sub-value
        // matches no case.
        return false
    }


}
