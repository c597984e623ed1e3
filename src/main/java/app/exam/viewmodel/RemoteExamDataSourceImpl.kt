/*
 * Implements QuestionSyncApi by calling the service returned from ExamSyncApi.network(). Most
 * methods put their arguments in a map, serialize it with a new Gson instance and wrap the JSON as
 * an application/json RequestBody. syncQuestion passes its values straight to the service, and
 * uploadAnswerSheets serializes the list itself. Each ResultData is returned unchanged. There is
 * no try or catch here, so any exception from a network call propagates to the caller of the
 * suspend function.
 */
package app.exam.viewmodel

import exam.data.repository.QuestionSyncApi
import com.google.gson.Gson
import com.zallerel.hdf.exam.api.ExamSyncApi
import com.zallerel.hdf.exam.database.entity.MistakesDeleteEntity
import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.hdf.exam.entity.QuestionCollect
import com.zallerel.hdf.exam.entity.QuestionError
import com.zallerel.hdf.exam.entity.QuestionVersionSync
import com.zallerel.hdf.exam.entity.SyncInfo
import com.zallerel.module_public.arch.BaseVmModel
import com.zallerel.module_public.arch.ResultData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class RemoteExamDataSourceImpl():BaseVmModel(),QuestionSyncApi {

    override suspend fun fetchQuestionErrors(subjectId: Long,userId: Long): ResultData<List<QuestionError>> {

            // For subjectId 3 and userId 7 the body is {"subjectId":3,"userId":7}, because Gson
            // writes Long values as JSON numbers.
            val map=mapOf(Pair("subjectId",subjectId),Pair("userId",userId))

            // toMediaTypeOrNull returns null only for a string it cannot parse, and
            // "application/json" parses, so the body carries that content type.
            val param= Gson().toJson(map).toRequestBody("application/json".toMediaTypeOrNull())

            return ExamSyncApi.network().getErrorList(param)

    }



    /**
     * The device strings mobileFlag and mobileImel travel in the body next to the ids and go to
     * flashLastSyncDevice.
     */
    override suspend fun uploadAnswer(userId: Long, mobileFlag: String, mobileImel: String, subjectId: Long ): ResultData<String> {

        val map=mapOf(Pair("userId",userId),
            Pair("subjectId",subjectId),
            Pair("mobileFlag",mobileFlag),
        Pair("mobileImel",mobileImel),)

        val param= Gson().toJson(map).toRequestBody("application/json".toMediaTypeOrNull())

        return ExamSyncApi.network().flashLastSyncDevice(param)
    }

    override suspend fun uploadCollects(subjectId: Long,userId: Long, deleArray: List<Long>, addArray: List<QuestionCollect>, isDel: Boolean) : ResultData<String> {

            // isDelFlag is "N" when isDel is true and "Y" when it is false. deleteList becomes a
            // JSON array of numbers, and details becomes an array of objects that Gson builds from
            // each QuestionCollect's fields.
            val map= mapOf(
                Pair("isDelFlag",if(isDel)"N" else "Y"),
                Pair("subjectId",subjectId),
                Pair("userId",userId),
                Pair("deleteList",deleArray),
                Pair("details",addArray)
            )

            val param= Gson().toJson(map).toRequestBody("application/json".toMediaTypeOrNull())

            return ExamSyncApi.network().updateCollect(param)

    }


    /**
     * The response is typed with MistakesDeleteEntity, the database entity class, so no conversion
     * is needed before local storage.
     */
    override suspend fun fetchDeletedMistakes(subjectId: Long,userId: Long): ResultData<List<MistakesDeleteEntity>> {
            val map=mapOf(Pair("subjectId",subjectId),Pair("userId",userId))

            val param= Gson().toJson(map).toRequestBody("application/json".toMediaTypeOrNull())

            return ExamSyncApi.network().getDeleteList(param)

    }


    /**
     * Uses the same two-field body as fetchQuestionErrors and sends it to getLastSyncInfo.
     */
    override suspend fun fetchSyncInfo(subjectId: Long,userId: Long): ResultData<SyncInfo> {

            val map=mapOf(Pair("subjectId",subjectId),Pair("userId",userId))

            val param= Gson().toJson(map).toRequestBody("application/json".toMediaTypeOrNull())

            return ExamSyncApi.network().getLastSyncInfo(param)

    }

    override suspend fun fetchAnswerSheets(subjectId: Long,userId: Long): ResultData<List<QuestionAnswerSheet>> {

            // Only subject and user vary here. isFinish "N", createTime 0 and type 0 are always
            // sent as fixed filter values.
            val map=mapOf(Pair("subjectId",subjectId),Pair("userId",userId),
                Pair("isFinish","N"),Pair("createTime",0L),Pair("type",0)
            )

            val param= Gson().toJson(map).toRequestBody("application/json".toMediaTypeOrNull())

            return ExamSyncApi.network().getChapterAnswerSheetUnFinish(param)

    }



    /**
     * No JSON body is built here: version, userId and subjectId are handed to the service call as
     * they are.
     */
    override suspend fun syncQuestion(version: Long, userId: Long, subjectId: Long): ResultData<QuestionVersionSync> = ExamSyncApi.network().syncQuestion(version, userId,subjectId )


    /**
     * Sends the two-field subject and user body to getCollectList.
     */
    override suspend fun fetchCollects(subjectId: Long,userId: Long): ResultData<List<QuestionCollect>> {


            val map=mapOf(Pair("subjectId",subjectId),Pair("userId",userId))

            val param= Gson().toJson(map).toRequestBody("application/json".toMediaTypeOrNull())

            return ExamSyncApi.network().getCollectList(param)


    }

    override suspend fun uploadQuestionErrors(subjectId: Long,userId: Long, deleArray: List<Long>, addArray: List<QuestionError>, isDel: Boolean): ResultData<String> {

            // Uses the same body layout and isDelFlag mapping as uploadCollects, but details holds
            // QuestionError objects and the request goes to updateError.
            val map= mapOf(
                Pair("isDelFlag",if(isDel)"N" else "Y"),
                Pair("subjectId",subjectId),
                Pair("userId",userId),
                Pair("deleteList",deleArray),
                Pair("details",addArray)
            )

            val param= Gson().toJson(map).toRequestBody("application/json".toMediaTypeOrNull())

            return ExamSyncApi.network().updateError(param)


    }

    override suspend fun uploadAnswerSheets(sheets: List<QuestionAnswerSheet>): ResultData<String> {

        // The body is a top-level JSON array of sheets rather than an object, with no subject or
        // user fields added.
        val param= Gson().toJson(sheets).toRequestBody("application/json".toMediaTypeOrNull())

        return ExamSyncApi.network().updateAnswerSheet(param)
    }

}
