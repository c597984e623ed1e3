/*
 * Room row for one audio clip of a question. The key pairs audio_id with audio_source, so the same
 * id can be stored once per source, and source defaults to 0.
 */
package com.zallerel.hdf.exam.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "t_question_audio",
    primaryKeys = ["audio_id", "audio_source"],
    indices = [Index("audio_id"), Index("question_id_audio")]
)
class QuestionAudioEntity(
    @ColumnInfo(name = "audio_id") var id: Long,
    @ColumnInfo(name = "question_id_audio") var questionId: Long?,
    var audioUrl: String?,
    var xCoordinate: String?,
    var yCoordinate: String?,
    var code: Int,
    @ColumnInfo(name = "audio_source") var source: Int = 0
)
