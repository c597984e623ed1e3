/*
 * Fetches a paper's analysis detail and posts either its data to analysisDetail or its message to
 * analysisError.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamPaperAnalysisDetailViewModel
import com.zallerel.module_public.entity.User

suspend fun examPaperAnalysisDetailCoroutine(
    viewModel: ExamPaperAnalysisDetailViewModel,
    user: User?,
    paperId: Long
) = viewModel.run {
    repository.getAnalysisDetail(
        user?.id ?: 0L,
        paperId
    ).let { result ->
        if (result.isSuccess) analysisDetail.postValue(result.data)
        else analysisError.postValue(result.message)
    }
}
