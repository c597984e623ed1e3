/*
 * Converts questions to entities and back in two steps: a Gson JSON round trip copies fields with
 * matching names, then apply overwrites the fields whose names differ and rebuilds the nested
 * options, sub-questions and audio lists through their own mappers.
 */
package app.database.mapper

import com.google.gson.Gson
import com.zallerel.hdf.exam.database.entity.QuestionEntity
import com.zallerel.hdf.exam.entity.Question

class QuestionMapper {

    fun toQuestionEntity(question: Question): QuestionEntity {
        var gson = Gson()
        return gson.fromJson(gson.toJson(question), QuestionEntity::class.java).apply {
            this.rightAnswer = question.isAsr
            this.extend_content_type = question.extendContentType
            // Each nested list is mapped element by element and a null list becomes an empty list,
            // so the result never holds null here; sub-questions recurse through a new
            // QuestionMapper.
            this.options = question.options?.map {
                QuestionOptionMapper().toQuestionOptionEntity(it)
            } ?: listOf()
            this.questionList = question.questionList?.map {
                QuestionMapper().toQuestionEntity(it)
            } ?: listOf()
            this.audioList = question.audioList?.map {
                QuestionAudioMapper().toQuestionAudioEntity(it)
            } ?: listOf()
        }
    }

    fun toQuestion(question: QuestionEntity): Question {
        var gson = Gson()
        return gson.fromJson(gson.toJson(question), Question::class.java).apply {
            // A null rightAnswer becomes an empty string.
            this.isAsr = question.rightAnswer ?: ""
            this.extendContentType = question.extend_content_type
            this.options = question.options?.map {
                QuestionOptionMapper().toQuestionOption(it)
            } ?: listOf()
            this.questionList = question.questionList?.map {
                QuestionMapper().toQuestion(it)
            } ?: listOf()
            this.audioList = question.audioList?.map {
                QuestionAudioMapper().toQuestionAudio(it)
            } ?: listOf()
        }
    }

}
