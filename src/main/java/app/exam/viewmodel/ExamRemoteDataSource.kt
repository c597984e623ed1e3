/*
 * Implements ExamBaseApi by forwarding a record's id, answer id and total time to the network
 * client's feedbackQuestionError call, returning its ResultDataBase result unchanged.
 */
package app.exam.viewmodel

import com.zallerel.hdf.exam.api.ExamQuestionApi
import com.zallerel.module_public.arch.BaseVmModel
import com.zallerel.module_public.entity.ResultDataBase
import exam.data.repository.ExamBaseApi

class ExamRemoteDataSource : BaseVmModel(),ExamBaseApi {
    override suspend fun submitRecord(
        recordId: Long,
        answerId: String,
        totalTime: Long
    ): ResultDataBase<Any> {
        return   ExamQuestionApi.Network().feedbackQuestionError(
            recordId,answerId,totalTime
        )
    }
}
