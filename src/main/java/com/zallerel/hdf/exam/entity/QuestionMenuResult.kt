/*
 * Chapter menu node that is also its own row in an expandable adapter list. getItemType picks the
 * row kind, getSubItems supplies the children and expanded tracks whether the row is open. The
 * JvmName annotations avoid JVM signature clashes: the isView setter would collide with setView of
 * the view property, and the level getter with getLevel.
 */
package com.zallerel.hdf.exam.entity

import com.chad.library.adapter.base.entity.IExpandable
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 题库目录（章节）；childrenPointList 为下级章节，payList 为可购买的套餐
 */
data class QuestionMenuResult(
    val id: Long = 0,
    val parentId: Long = 0,
    val name: String = "",
    val subjectId: Long = 0,
    val type: String = "",
    var qstNum: Int = 0,
    val state: Int = 0,
    @set:JvmName("setIsView") var isView: String = "",
    val viewWay: String = "",
    @get:JvmName("getMenuLevel") val level: Int = 0,
    val mpackage: String = "",
    val sort: Int = 0,
    val payList: List<QuestionMenuPayResult>? = null,
    val answerNumStr: String? = null,
    val answerNum: Int = 0,
    var childrenPointList: List<QuestionMenuResult>? = null
) : MultiItemEntity, IExpandable<QuestionMenuResult> {
    @Transient
    private var expanded = false

    /** 解锁后置为 "Y" */
    var view: String
        get() = isView
        set(value) { isView = value }

    /** 100 为有子章节的目录行，101 为章节行 */
    override fun getItemType(): Int = if (childrenPointList.isNullOrEmpty()) 101 else 100

    override fun isExpanded(): Boolean = expanded

    override fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    /**
     * Returns a fresh mutable copy on each call, so changes to it never reach childrenPointList; a
     * null children list gives a new empty list.
     */
    override fun getSubItems(): MutableList<QuestionMenuResult> = childrenPointList?.toMutableList() ?: mutableListOf()

    /**
     * Reports the stored menu level to the adapter.
     */
    override fun getLevel(): Int = level
}
