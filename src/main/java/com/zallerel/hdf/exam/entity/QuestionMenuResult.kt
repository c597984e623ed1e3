package com.zallerel.hdf.exam.entity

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
    val isView: String = "",
    val viewWay: String = "",
    val level: Int = 0,
    val mpackage: String = "",
    val sort: Int = 0,
    val payList: List<QuestionMenuPayResult>? = null,
    val answerNumStr: String? = null,
    val answerNum: Int = 0,
    var childrenPointList: List<QuestionMenuResult>? = null
)
