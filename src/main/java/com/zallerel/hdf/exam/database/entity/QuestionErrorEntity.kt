/*
 * Room row for one question in a user's mistake set, keyed so that each question appears once per
 * user. rightNum counts later correct answers, and chapterId is indexed for chapter queries.
 */
package com.zallerel.hdf.exam.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * 错题表：uuid 为空表示未同步到云端
 */
@Entity(
    tableName = "t_question_error",
    primaryKeys = ["question_id_error", "userId"],
    indices = [Index("question_id_error"), Index("chapterId")]
)
class QuestionErrorEntity(
    @ColumnInfo(name = "question_id_error") var questionId: Long,
    var userId: Long,
    var subjectId: Long,
    var chapterId: Long,
    var timestamp: Long,
    var rightNum: Int,
    var uuid: String?,
    var source: String?
)
