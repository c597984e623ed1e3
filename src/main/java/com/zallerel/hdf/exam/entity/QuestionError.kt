package com.zallerel.hdf.exam.entity

/**
 * 错题；rightNum 为之后答对的次数，uuid 为空表示尚未同步到云端
 */
class QuestionError(
    var questionId: Long = 0,
    var userId: Long = 0,
    var subjectId: Long = 0,
    var chapterId: Long = 0,
    var timestamp: Long = 0,
    var rightNum: Int = 0,
    var uuid: String? = null,
    var source: String? = null
)
