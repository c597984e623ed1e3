/*
 * Room row for one question's answer in a sheet. The key of sheet plus question allows one answer
 * per question per sheet, and the list columns need a Room type converter.
 */
package com.zallerel.hdf.exam.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore

/**
 * 答题卡中每道题的作答
 */
@Entity(tableName = "t_question_sheet_answer", primaryKeys = ["answer_sheet_id", "question_id_answer"])
class QuestionAnswerEntity(
    @ColumnInfo(name = "answer_sheet_id") var sheetId: String,
    @ColumnInfo(name = "question_id_answer") var questionId: Long,
    var rightAnswer: String?,
    var userAnswer: String?,
    var isRight: String?,
    var qstType: Int,
    var fillAnswer: List<String>?,
    var userFillAnswer: List<String>?,
    var score: Double,
    var parentQuestionId: Long,
    var audioFilePath: String?
) {
    @Ignore
    var questionList: List<QuestionAnswerEntity>? = null
}
