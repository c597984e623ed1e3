package com.zallerel.module_public.entity

/**
 * “我的”页面的功能入口：标题、图标资源、角标消息（为空时不显示）
 */
class ActionEntity(val title: String, val icon: Int, var message: String? = null)
