package com.zallerel.hdf.exam.database.entity

import androidx.room.Entity

/**
 * 同步记录：syncType 0 题库版本，1 答题记录
 */
@Entity(tableName = "t_question_sync_record", primaryKeys = ["subjectId", "userId", "syncType"])
class SyncRecordEntity(
    var subjectId: Long,
    var userId: Long,
    var syncTime: Long,
    var syncType: Int,
    var version: Long
)
