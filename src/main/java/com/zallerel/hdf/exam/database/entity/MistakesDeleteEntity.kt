package com.zallerel.hdf.exam.database.entity

import androidx.room.Entity

/**
 * 已移出的错题（W）和收藏（C），待同步到云端
 */
@Entity(tableName = "t_question_mistakes", primaryKeys = ["subjectId", "userId", "questionId", "fromType"])
class MistakesDeleteEntity(
    var subjectId: Long,
    var userId: Long,
    var questionId: Long,
    var fromType: String
)
