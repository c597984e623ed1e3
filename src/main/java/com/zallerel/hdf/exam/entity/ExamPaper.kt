package com.zallerel.hdf.exam.entity

/**
 * 精品试卷；id 为试卷编号，boutiqueExamId 为我的试卷所对应的试卷编号，examTime 为考试时长（分钟）
 */
class ExamPaper(
    val id: Long = 0,
    val boutiqueExamId: Long = 0,
    val suitName: String = "",
    val introduce: String = "",
    val labelNames: List<String> = listOf(),
    val examTime: Double = 0.0,
    val questionNum: Int = 0,
    val practiceNum: Int = 0,
    val testNum: Int = 0,
    val promotionMoney: Double = 0.0,
    val smallPicUrl: String = ""
)
