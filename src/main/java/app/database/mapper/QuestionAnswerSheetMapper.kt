/*
 * Converts answer sheets to database entities and back by copying each scalar field by name, then
 * converting the nested questionList element by element through QuestionAnswerMapper. The list
 * mapping keeps null as null and an empty list as empty, so a sheet's question list round-trips
 * unchanged in that respect.
 */
package app.database.mapper

import com.zallerel.hdf.exam.database.entity.QuestionAnswerSheetEntity
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet

class QuestionAnswerSheetMapper {
    fun toQuestionAnswerSheetEntity(data: QuestionAnswerSheet): QuestionAnswerSheetEntity {
        return QuestionAnswerSheetEntity(
                id = data.id,
                subjectId = data.subjectId,
                paperId = data.paperId,
                type = data.type,
                userId = data.userId,
                createTime = data.createTime,
                startAnswerTime = data.startAnswerTime,
                finishAnswerTime = data.finishAnswerTime,
                totalQuestionNum = data.totalQuestionNum,
                answerTime = data.answerTime,
                score = data.score,
                rightRate = data.rightRate,
                errorQuestionNum = data.errorQuestionNum,
                rightQuestionNum = data.rightQuestionNum,
                answerNum = data.answerNum,
                sheetName = data.sheetName,
                lastAnsweredQuestionId = data.lastAnsweredQuestionId,
                uuid = data.uuid
        ).apply {
            // questionList is assigned after construction because the entity takes it as a mutable
            // property rather than a constructor argument; a new QuestionAnswerMapper is created
            // for each element, and each call runs a Gson JSON round trip.
            this.questionList = data.questionList?.map {
                QuestionAnswerMapper().toQuestionAnswerEntity(it)
            }
        }
    }

    fun toQuestionAnswerSheet(data: QuestionAnswerSheetEntity): QuestionAnswerSheet {
        return QuestionAnswerSheet(
                id = data.id,
                subjectId = data.subjectId,
                paperId = data.paperId,
                type = data.type,
                userId = data.userId,
                createTime = data.createTime,
                startAnswerTime = data.startAnswerTime,
                finishAnswerTime = data.finishAnswerTime,
                totalQuestionNum = data.totalQuestionNum,
                answerTime = data.answerTime,
                score = data.score,
                rightRate = data.rightRate,
                errorQuestionNum = data.errorQuestionNum,
                rightQuestionNum = data.rightQuestionNum,
                answerNum = data.answerNum,
                sheetName = data.sheetName,
                lastAnsweredQuestionId = data.lastAnsweredQuestionId,
                uuid = data.uuid,
                questionList = data.questionList?.map {
                    // Each stored answer goes back through the same JSON round trip in reverse, so
                    // only fields whose serialized names match survive.
                    QuestionAnswerMapper().toQuestionAnswer(it)
                }
        )
    }
}
