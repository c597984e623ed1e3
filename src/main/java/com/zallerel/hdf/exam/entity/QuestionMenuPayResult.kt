package com.zallerel.hdf.exam.entity

/**
 * 章节的一种解锁（购买）方式：名称、天数、现价
 */
class QuestionMenuPayResult(val id: Long = 0, val payType: String? = null, val days: Int = 0, val currentPrice: String? = null)
