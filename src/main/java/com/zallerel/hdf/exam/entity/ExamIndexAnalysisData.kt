package com.zallerel.hdf.exam.entity

/**
 * 考试首页的学习概况：做题数、正确率、做题天数
 */
class ExamIndexAnalysisData(val answerNum: Int = 0, val rightRate: Double = 0.0, val answerDays: Int = 0)
