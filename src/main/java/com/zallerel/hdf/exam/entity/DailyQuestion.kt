package com.zallerel.hdf.exam.entity

/**
 * 每日一练的一道题
 */
class DailyQuestion(val questionId: Long = 0)
