/*
 * Models one directory row for an expandable multi-type list. itemType serves as the row type and,
 * minus one, as the tree level, and child sections become the row's sub-items.
 */
package cn.torlaro.module_video_hw.entity

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 目录的一行：itemType 1 为章（childKpoints 为其下的节），2 为可播放的节；
 * isfree 为 1 时免费，isOver 为 1 进行中、2 已看完
 */
data class VideoChapter(
    val id: Long = 0,
    val name: String? = null,
    val isfree: Int = 0,
    private val itemType: Int = 2,
    private val isOver: Int = 0,
    val childKpoints: List<VideoChapter>? = null
) : AbstractExpandableItem<VideoChapter>(), MultiItemEntity {

    fun isOver(): Int = isOver

    override fun getItemType(): Int = itemType

    /**
     * Example: a chapter (itemType 1) is level 0, and a section (itemType 2) is level 1.
     */
    override fun getLevel(): Int = itemType - 1

    /**
     * A null child list yields no sub-items, so such a chapter expands to nothing.
     */
    override fun getSubItems(): List<VideoChapter> = childKpoints ?: emptyList()
}
