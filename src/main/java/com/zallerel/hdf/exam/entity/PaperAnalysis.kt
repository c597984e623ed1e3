package com.zallerel.hdf.exam.entity

/**
 * 试卷分析：练习次数、套卷数与每套试卷的分析
 */
class PaperAnalysis(
    val practiceNum: Int = 0,
    val suitNum: Int = 0,
    val viewTable: List<PaperAnalysisData>? = null
)

/**
 * 一套试卷的分析：detail 为每天的得分
 */
class PaperAnalysisData(
    val boutiqueExamId: Long = 0,
    val suitName: String = "",
    val detail: List<AnalysisDataDetail> = listOf()
)

/**
 * 某一天的平均分与得分
 */
class AnalysisDataDetail(
    val day: Float = 0f,
    val averageScore: Double = 0.0,
    val score: Double = 0.0
)
