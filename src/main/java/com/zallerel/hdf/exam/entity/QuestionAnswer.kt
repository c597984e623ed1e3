package com.zallerel.hdf.exam.entity

/**
 * 一道题的作答；字段名与 QuestionAnswerEntity 相同（QuestionAnswerMapper 以 JSON 按字段名复制），isRight 为 "Y"/"N"，未作答为 null
 */
class QuestionAnswer(
    var sheetId: String = "",
    var questionId: Long = 0,
    var rightAnswer: String? = null,
    var userAnswer: String? = null,
    var isRight: String? = null,
    var qstType: Int = 0,
    var fillAnswer: List<String>? = null,
    var userFillAnswer: List<String>? = null,
    var score: Double = 0.0,
    var parentQuestionId: Long = 0,
    var audioFilePath: String? = null,
    var questionList: List<QuestionAnswer>? = null
)
