/*
 * Room row holding moveOutNum and a timestamp, keyed so that each user has one row per config_id.
 */
package com.zallerel.hdf.exam.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "t_question_error_config",
    primaryKeys = ["config_id", "userId"],
    indices = [Index("config_id")]
)
class QuestionErrorConfigEntity(
    @ColumnInfo(name = "config_id") var id: Long,
    var userId: Long,
    var moveOutNum: Int,
    var timestamp: Long
)
