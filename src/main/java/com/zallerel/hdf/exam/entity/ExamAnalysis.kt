package com.zallerel.hdf.exam.entity

/**
 * 学习分析：近 30 天（第 30 天为今天）的累计正确率、每日正确率和每日做题数
 */
class ExamAnalysis(
    val answerAll: List<Double>? = null,
    val everyday: List<Double>? = null,
    val everydayList: List<Int>? = null
)
