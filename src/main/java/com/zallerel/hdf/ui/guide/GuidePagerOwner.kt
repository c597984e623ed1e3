/*
 * Gives a guide page's pager adapter access to its GuideAct.
 */
package com.zallerel.hdf.ui.guide

/**
 * 引导页的页面适配器：提供所在的引导页
 */
interface GuidePagerOwner {
    val guide: GuideAct
}
