/*
 * Converts error-question records to entities and back by writing the source to JSON with Gson and
 * reading it as the target class; fields without a matching serialized name are dropped.
 */
package app.database.mapper

import com.google.gson.Gson
import com.zallerel.hdf.exam.database.entity.QuestionErrorEntity
import com.zallerel.hdf.exam.entity.QuestionError

class QuestionErrorMapper {

    fun toQuestionErrorEntity(data: QuestionError): QuestionErrorEntity {
        val gson = Gson()
        return gson.fromJson(gson.toJson(data), QuestionErrorEntity::class.java)
    }

    fun toQuestionError(data: QuestionErrorEntity):QuestionError{
        val gson = Gson()
        return gson.fromJson(gson.toJson(data), QuestionError::class.java)
    }

}
