/*
 * Copies audio records between the model and the entity field by field, replacing a null audioUrl,
 * xCoordinate or yCoordinate with an empty string in both directions.
 */
package app.database.mapper

import com.zallerel.hdf.exam.database.entity.QuestionAudioEntity
import com.zallerel.hdf.exam.entity.QuestionAudio

class QuestionAudioMapper {

    fun toQuestionAudioEntity(questionAudio: QuestionAudio): QuestionAudioEntity {
        return QuestionAudioEntity(
                id = questionAudio.id,
                questionId = questionAudio.questionId,
                audioUrl = questionAudio.audioUrl ?: "",
                xCoordinate = questionAudio.xCoordinate ?: "",
                yCoordinate = questionAudio.yCoordinate ?: "",
                code = questionAudio.code
        )
    }

    fun toQuestionAudio(questionAudio: QuestionAudioEntity): QuestionAudio {
        // A null questionId from the entity becomes 0, so a missing question link and question 0
        // read back the same.
        return QuestionAudio(
                id = questionAudio.id,
                questionId = questionAudio.questionId ?: 0,
                audioUrl = questionAudio.audioUrl ?: "",
                xCoordinate = questionAudio.xCoordinate ?: "",
                yCoordinate = questionAudio.yCoordinate ?: "",
                code = questionAudio.code
        )
    }

}
