/*
 * Answer sheet model with a factory that builds a new sheet from a loaded question list. Because
 * it is a data class, equality and copy cover every field, including questionList. A copy shares
 * that list instead of duplicating it.
 */
package com.zallerel.hdf.exam.entity

import com.zallerel.hdf.exam.utils.AnswerSheetUtils
import com.zallerel.module_public.arch.DataResult
import com.zallerel.module_public.entity.ProfessionSubjectEntity
import com.zallerel.module_public.entity.User

/**
 * 答题卡；id 为答题卡编号（UUID），type 0 为章节练习
 */
data class QuestionAnswerSheet(
    var id: String = "",
    var subjectId: Long = 0,
    var paperId: Long = 0,
    var type: Int = 0,
    var userId: Long = 0,
    var createTime: Long = 0,
    var startAnswerTime: Long = 0,
    var finishAnswerTime: Long = 0,
    var totalQuestionNum: Int = 0,
    var answerTime: Long = 0,
    var score: Double = 0.0,
    var rightRate: Double = 0.0,
    var errorQuestionNum: Int = 0,
    var rightQuestionNum: Int = 0,
    var answerNum: Int = 0,
    var sheetName: String = "",
    var lastAnsweredQuestionId: Long = 0,
    var uuid: String = "",
    var questionList: List<QuestionAnswer>? = null
) {
    /**
     * create unwraps every nullable input before it calls generateChapterSheet. A null result or
     * null data becomes an empty list, a missing profession or user becomes id 0, and a null menu
     * name becomes an empty string. For example, create(null, null, 5, null, null, 0) asks for a
     * sheet with subject 0, menu 5, an empty name and user 0.
     */
    companion object {
        /**
         * 由一组试题生成新答题卡（AnswerSheetUtils.generateChapterSheet），没有试题时是空卡
         */
        fun create(
            questionList: DataResult<List<Question>>?,
            profession: ProfessionSubjectEntity?,
            menuId: Long,
            menuName: String?,
            user: User?,
            type: Int
        ): QuestionAnswerSheet = AnswerSheetUtils.generateChapterSheet(
            questionList?.data.orEmpty(), profession?.subjectId ?: 0L, menuId, menuName ?: "", user?.id ?: 0L, type
        )
    }
}
