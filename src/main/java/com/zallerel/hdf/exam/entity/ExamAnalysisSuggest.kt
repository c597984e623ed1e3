package com.zallerel.hdf.exam.entity

/**
 * 学习建议：最强、最弱的章节和按正确率排好的章节
 */
class ExamAnalysisSuggest(
    val advantage: String? = null,
    val inferiority: String? = null,
    val advantageList: List<String>? = null,
    val inferiorityList: List<String>? = null
)
