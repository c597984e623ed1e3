/*
 * Builds a blank answer sheet from a tree of questions. generateChapterSheet first makes a
 * timestamp-based id. It then turns each question, and recursively each nested question, into an
 * empty QuestionAnswer tagged with that id. Finally it counts the questions, with composite types
 * counting their children instead of themselves. Scores, counts and times all start at zero.
 */
package com.zallerel.hdf.exam.utils

import com.zallerel.hdf.exam.entity.Question
import com.zallerel.hdf.exam.entity.QuestionAnswer
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet

import java.util.UUID

object AnswerSheetUtils {
    /**
     * Recurses through nested questions. parentQuestionId is the enclosing question's id, 0 at the
     * top level, and a null child list is treated as empty.
     */
    private fun convertAnswer(sheetId: String, list: List<Question>, qstId: Long): List<QuestionAnswer> {
        var questionAnswerList = list.asSequence().map { question ->
            QuestionAnswer(
                sheetId,
                question.id,
                question.isAsr,
                userAnswer = "",
                isRight = "",
                qstType = question.qstType,
                fillAnswer = question.fillList ?: emptyList(),
                userFillAnswer = arrayListOf(),
                score = question.score,
                parentQuestionId = qstId,
                "",
                arrayListOf()
            )
        }.toList()
        // Pairing by index works because the mapped list keeps the same order and length as the
        // source list.
        list.forEachIndexed { index, question ->
            questionAnswerList[index].apply {
                questionList =
                    convertAnswer(sheetId, question.questionList?: emptyList(), question.id)
            }
        }
        return questionAnswerList
    }

    /**
     * 生成答题卡
     */
    fun generateChapterSheet(
        questionList: List<Question>,
        subjectId: Long,
        menuId: Long,
        menuName: String,
        userId: Long,
        type: Int = 0
    ): QuestionAnswerSheet {
        // The same startTime becomes createTime and the prefix of the sheet id.
        val (startTime, sheetId) = getNewSheetId()
        var list = convertAnswer(sheetId, questionList, 0)
        return QuestionAnswerSheet(
            id = sheetId,
            subjectId = subjectId,
            paperId = menuId,
            type = type,
            userId = userId,
            createTime = startTime,
            startAnswerTime = 0,
            finishAnswerTime = 0,
            totalQuestionNum = getQuestionNum(list),
            answerTime = 0,
            score = (0.0),
            rightRate = (0.0),
            errorQuestionNum = 0,
            rightQuestionNum = 0,
            answerNum = 0,
            sheetName = menuName,
            lastAnsweredQuestionId = 0,
            uuid = "",
            questionList = list
        )
    }

    /**
     * 生成本次考试的唯一id
     */
    fun getNewSheetId(): Pair<Long, String> {
        val startTime = System.currentTimeMillis()
        // The id is the millisecond timestamp immediately followed by a random UUID string, with
        // no separator.
        return Pair(startTime, startTime.toString() + UUID.randomUUID().toString())
    }

    fun getQuestionNum(questionList: List<QuestionAnswer>): Int {
        var count = 0
        //列表中的所有问题，包括复合
        for (questionAnswer in questionList) {
            when (questionAnswer.qstType) {
                // Types 6, 10, 11 and 12 add their direct children's count and add nothing if they
                // have none. Only one level is counted: a single question plus a composite with 3
                // children gives 4.
                6, 10, 11,12 -> count += questionAnswer.questionList?.size ?: 0
                else -> count++
            }
        }
        return count
    }
}
