package com.zallerel.module_public.entity

/**
 * “我的”页面的功能入口：标题、图标资源、角标消息（为空时不显示）、点击打开的路由
 */
class ActionEntity(val title: String, val icon: Int, var message: String? = null, val routeUrl: String = "")
