/*
 * Room row for one favourite. The key of userId plus question_id lets a user collect each question
 * once, and the chapterId index serves per-chapter queries.
 */
package com.zallerel.hdf.exam.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * 收藏表：uuid 为空表示未同步到云端
 */
@Entity(
    tableName = "t_question_collect",
    primaryKeys = ["userId", "question_id"],
    indices = [Index("userId"), Index("question_id"), Index("chapterId")]
)
class QuestionCollectEntity(
    var userId: Long,
    @ColumnInfo(name = "question_id") var questionId: Long,
    var chapterId: Long,
    var subjectId: Long,
    var timestamp: Long,
    var uuid: String
)
