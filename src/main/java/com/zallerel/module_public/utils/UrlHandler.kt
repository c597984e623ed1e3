/*
 * handleStr tries handlerUrl first, so an app link never falls through to the web page route.
 */
package com.zallerel.module_public.utils

import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.zallerel.module_public.config.APP
import com.zallerel.module_public.config.ROUTE_PATH_WEB

/**
 * 处理特殊链接：本应用的链接（scheme 为 APP，如 hdf://app/user/info）交给路由打开对应页面
 */
object UrlHandler {

    /**
     * 返回 true 表示链接已被处理（已打开对应页面），调用方不再加载它
     */
    fun handlerUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        // An app-scheme link with an empty path is not routed, and the method returns false.
        if (APP.equals(uri.scheme, ignoreCase = true) && !uri.path.isNullOrEmpty()) {
            ARouter.getInstance().build(uri).navigation()
            return true
        }
        return false
    }

    /**
     * 扫一扫的结果：本应用的链接打开对应页面，网页链接在应用内浏览；其他内容不处理，返回 false
     */
    fun handleStr(content: String): Boolean {
        if (handlerUrl(content)) {
            return true
        }
        val scheme = Uri.parse(content).scheme
        // Case is ignored. Text with no scheme yields null and fails both checks.
        if ("http".equals(scheme, ignoreCase = true) || "https".equals(scheme, ignoreCase = true)) {
            // The whole original string goes to the web page as its url extra.
            ARouter.getInstance().build(ROUTE_PATH_WEB).withString("url", content).navigation()
            return true
        }
        return false
    }
}
