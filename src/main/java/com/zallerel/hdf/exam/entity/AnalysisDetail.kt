package com.zallerel.hdf.exam.entity

/**
 * 一套试卷的分析详情：最高分、正确率、及格与练习次数、每日得分与答题记录
 */
class AnalysisDetail(
    val boutiqueExamName: String = "",
    val accuracy: Double = 0.0,
    val topScore: Double = 0.0,
    val passNum: Int = 0,
    val practiceNum: Int = 0,
    val historyDtoList: List<AnswerRecord>? = null,
    val viewTable: List<AnalysisDataDetail>? = null
) {
    /**
     * 一次答题记录：结束时间（毫秒）、得分、用时（分钟）
     */
    class AnswerRecord(
        val endTime: Long = 0,
        val score: Double = 0.0,
        val useTime: Long = 0
    )
}
