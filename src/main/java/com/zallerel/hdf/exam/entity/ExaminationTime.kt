package com.zallerel.hdf.exam.entity

/**
 * 考试时间：time 为考试日期（毫秒）
 */
class ExaminationTime(val id: Long, val time: Long)
