package com.zallerel.hdf.exam.entity

/**
 * 一套线上模考试卷第一次考试的结果：试题、作答与得分
 */
class ExamResult(
    val questionList: List<Question>? = null,
    val answerList: List<AnswerObjList>? = null,
    val score: Double = 0.0,
    val finishTime: Long = 0,
    val appAnswerCardDto: QuestionAnswerSheet? = null
)
