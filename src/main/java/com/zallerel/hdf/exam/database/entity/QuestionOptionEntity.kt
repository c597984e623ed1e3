/*
 * Room row for one answer option. The key of option_id plus option_source mirrors the per-source
 * storage of questions, and qstId is indexed to load one question's options.
 */
package com.zallerel.hdf.exam.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "t_question_option",
    primaryKeys = ["option_id", "option_source"],
    indices = [Index("option_id"), Index("qstId")]
)
class QuestionOptionEntity(
    @ColumnInfo(name = "option_id") var id: Long,
    var qstId: Long,
    var optContent: String?,
    var optOrder: String?,
    var optAnswer: String?,
    var addTime: String?,
    var qstType: Int,
    var doNum: Int,
    @ColumnInfo(name = "option_source") var source: Int
)
