/*
 * Converts answers to entities and back by serializing with Gson and parsing the JSON as the other
 * class, so fields match only by serialized name and unmatched ones are dropped.
 */
package app.database.mapper

import com.google.gson.Gson
import com.zallerel.hdf.exam.database.entity.QuestionAnswerEntity
import com.zallerel.hdf.exam.entity.QuestionAnswer

class QuestionAnswerMapper {

    fun toQuestionAnswerEntity(data: QuestionAnswer): QuestionAnswerEntity {
        val gson = Gson()
        return gson.fromJson(gson.toJson(data), QuestionAnswerEntity::class.java)
    }

    fun toQuestionAnswer(data: QuestionAnswerEntity): QuestionAnswer {
        val gson = Gson()
        return gson.fromJson(gson.toJson(data), QuestionAnswer::class.java)
    }

}
