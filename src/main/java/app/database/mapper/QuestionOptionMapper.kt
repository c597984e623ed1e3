/*
 * Converts answer options to entities and back through a Gson JSON round trip, copying fields
 * whose serialized names match; QuestionMapper calls it for every option of a question.
 */
package app.database.mapper

import com.google.gson.Gson
import com.zallerel.hdf.exam.database.entity.QuestionOptionEntity
import com.zallerel.hdf.exam.entity.QuestionOption

class QuestionOptionMapper {

    fun toQuestionOptionEntity(data: QuestionOption): QuestionOptionEntity{
        val gson = Gson()
        return gson.fromJson(gson.toJson(data), QuestionOptionEntity::class.java)
    }

    fun toQuestionOption(data: QuestionOptionEntity): QuestionOption{
        val gson = Gson()
        return gson.fromJson(gson.toJson(data), QuestionOption::class.java)
    }

}
