/*
 * Converts collected-question records to entities and back by serializing with Gson and parsing as
 * the target class, so only fields with matching serialized names are copied.
 */
package app.database.mapper

import com.google.gson.Gson
import com.zallerel.hdf.exam.database.entity.QuestionCollectEntity
import com.zallerel.hdf.exam.entity.QuestionCollect

class QuestionCollectMapper {

    fun toQuestionCollectEntity(data: QuestionCollect): QuestionCollectEntity {
        var gson = Gson()
        return gson.fromJson(gson.toJson(data), QuestionCollectEntity::class.java)
    }

    fun toQuestionCollect(data: QuestionCollectEntity): QuestionCollect {
        var gson = Gson()
        return gson.fromJson(gson.toJson(data), QuestionCollect::class.java)
    }

}
