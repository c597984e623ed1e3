/*
 * Room row for one question. The key of questionId plus source keeps one copy per source, and
 * question_parent_id links sub-questions to their parent. The fillList and userFillList columns
 * need a list type converter.
 */
package com.zallerel.hdf.exam.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index

/**
 * 题目表：同一题目按 source 区分来源（0 题库）
 */
@Entity(
    tableName = "t_question",
    primaryKeys = ["questionId", "source"],
    indices = [Index("questionId"), Index("question_parent_id")]
)
class QuestionEntity(
    @ColumnInfo(name = "questionId") var id: Long,
    @ColumnInfo(name = "question_parent_id") var parentQuestionId: Long,
    var questionMain: String?,
    var qstContent: String?,
    var shortQstContent: String?,
    var rightAnswer: String?,
    var questionType: String?,
    var qstType: Int,
    var questionVideoAnalyzeUrl: String?,
    var qstAnalyze: String?,
    var videoViewErmission: String?,
    var fillList: List<String>?,
    var userFillList: List<String>?,
    var extend_content_type: Int,
    var contentAddress: String?,
    var score: Double,
    var errorQuestionId: String?,
    var userAnswer: String?,
    var commentCount: Int,
    var favoritesId: Long,
    var pointId: Long,
    var level: Int,
    var source: Int
) {
    @Ignore
    var options: List<QuestionOptionEntity>? = null

    @Ignore
    var audioList: List<QuestionAudioEntity>? = null

    @Ignore
    var questionList: List<QuestionEntity>? = null
}
