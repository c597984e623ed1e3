package com.zallerel.hdf.exam.entity

/**
 * 提交试卷时的一道题的作答：题目编号、用户答案、是否正确（"Y"/"N"）
 */
class AnswerObjList(
    val questionId: Long = 0,
    val userAnswer: String? = null,
    val isRight: String? = null
)
