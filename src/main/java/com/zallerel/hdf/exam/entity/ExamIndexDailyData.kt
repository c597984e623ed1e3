package com.zallerel.hdf.exam.entity

/**
 * 今日的每日一练：题数和已参加人数
 */
class ExamIndexDailyData(val questionNum: Int = 0, val joinNum: Int = 0)
