package com.zallerel.hdf.exam.entity

/**
 * 收藏；uuid 为空表示尚未同步到云端
 */
class QuestionCollect(
    var userId: Long = 0,
    var questionId: Long = 0,
    var chapterId: Long = 0,
    var subjectId: Long = 0,
    var timestamp: Long = 0,
    var uuid: String = ""
)
