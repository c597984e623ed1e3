/*
 * A pager title that grows to full size when selected and shrinks to minScale when not selected.
 */
package com.zallerel.hdf.exam.view

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 标题：选中时原大，未选中时缩小到 minScale
 */
class ScaleTransitionPagerTitleView(context: Context) : SimplePagerTitleView(context) {
    var minScale = 0.75f

    init {
        // The scale is applied only once here, so changing minScale later has no effect until the
        // next onDeselected.
        scaleX = minScale
        scaleY = minScale
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        scaleX = 1f
        scaleY = 1f
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        scaleX = minScale
        scaleY = minScale
    }
}
