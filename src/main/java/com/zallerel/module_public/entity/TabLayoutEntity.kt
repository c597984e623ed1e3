/*
 * Implements the tab interface with a fixed title, and both icon getters return 0 for every tab.
 */
package com.zallerel.module_public.entity

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * CommonTabLayout 的文字标签（无图标）
 */
class TabLayoutEntity(val title: String) : CustomTabEntity {
    override fun getTabTitle(): String = title

    override fun getTabSelectedIcon(): Int = 0

    override fun getTabUnselectedIcon(): Int = 0
}
