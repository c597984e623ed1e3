/*
 * Room row for one answer sheet, keyed by its string sheet_id. Score, rightRate and the answer
 * counters are stored values, not computed ones, so code that changes answers has to update them
 * too.
 */
package com.zallerel.hdf.exam.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * 答题卡表
 */
@Entity(tableName = "t_question_sheet", indices = [Index("sheet_id")])
class QuestionAnswerSheetEntity(
    @PrimaryKey @ColumnInfo(name = "sheet_id") var id: String,
    var subjectId: Long,
    var paperId: Long,
    var type: Int,
    var userId: Long,
    var createTime: Long,
    var startAnswerTime: Long,
    var finishAnswerTime: Long,
    var totalQuestionNum: Int,
    var answerTime: Long,
    var score: Double,
    var rightRate: Double,
    var errorQuestionNum: Int,
    var rightQuestionNum: Int,
    var answerNum: Int,
    var sheetName: String,
    var lastAnsweredQuestionId: Long,
    var uuid: String
) {
    @Ignore
    var questionList: List<QuestionAnswerEntity>? = null
}
