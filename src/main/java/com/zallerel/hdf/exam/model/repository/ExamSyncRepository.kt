/*
 * Builds question error lists for a chapter from a lazily created QuestionSyncApi and
 * QuestionLocalDao on the IO dispatcher. Remote calls run inside request, and getErrorList also
 * merges remote and local errors by questionId.
 */
package com.zallerel.hdf.exam.model.repository

import com.zallerel.hdf.exam.entity.QuestionError
import app.exam.viewmodel.LocalExamDataSourceImpl
import app.exam.viewmodel.RemoteExamDataSourceImpl
import exam.data.repository.QuestionLocalDao
import exam.data.repository.QuestionSyncApi
import com.zallerel.module_public.arch.BaseRepositoryVm
import com.zallerel.module_public.arch.DataResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExamSyncRepository : BaseRepositoryVm() {
    private val local: QuestionLocalDao by lazy { setRepository(LocalExamDataSourceImpl()) }
    private val api: QuestionSyncApi by lazy { setRepository(RemoteExamDataSourceImpl()) }

    suspend fun getErrorDeleteList(subjectId: Long, chapterId: Long) = withContext(Dispatchers.IO) {
        request {
            val data = api.fetchDeletedMistakes(subjectId, chapterId)
            DataResult(data.returnCode == "200", data.returnDesc, data.returnData)
        }
    }

    suspend fun getErrorList(subjectId: Long, chapterId: Long, hasAnswerErrorType: Boolean) = withContext(Dispatchers.IO) {
        // Only the remote fetch is wrapped in request, so an error thrown by the local load below
        // reaches the caller.
        val request = request {
            val data = api.fetchQuestionErrors(subjectId, chapterId)
            DataResult(data.returnCode == "200", data.returnDesc, data.returnData)
        }
        val errors = ArrayList<QuestionError>()
        val localList = local.loadQuestionErrors(subjectId, chapterId, false)
        // Merging removes duplicates only against items already in the list, so duplicates within
        // the first list stay. For example, remote q1, q2 and local q2, q3 without
        // hasAnswerErrorType give q1, remote q2, q3.
        if (request.isSuccess && request.data != null) {
            if (!hasAnswerErrorType) {
                // remote errors first, then local ones whose question is not yet listed
                errors.addAll(request.data!!)
                localList?.forEach { error ->
                    if (errors.filter { it.questionId == error.questionId }.isEmpty()) {
                        errors.add(error)
                    }
                }
            } else {
                // local errors first, then remote ones whose question is not yet listed
                errors.addAll(localList ?: emptyList())
                request.data?.forEach { error ->
                    if (errors.filter { it.questionId == error.questionId }.isEmpty()) {
                        errors.add(error)
                    }
                }
            }
        } else {
            // On a remote failure or null data, only the local errors are returned.
            errors.addAll(localList ?: emptyList())
        }
        // The flag and message come from the remote request, so a failure can still carry local
        // errors.
        DataResult(request.isSuccess, request.message, errors.toList())
    }
}
