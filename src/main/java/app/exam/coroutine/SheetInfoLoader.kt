/*
 * Fetches an answer sheet by id and routes the outcome to one of two LiveData fields: the data on
 * success, the message otherwise.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamResultViewModelV2

class SheetInfoLoader internal constructor(
    private val viewModel: ExamResultViewModelV2,
    private val id: String
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val result = viewModel.repository.fetchAnswerSheet(id)
        if (result.isSuccess) {
            // The data is posted even if it is null, because only isSuccess chooses the branch.
            viewModel.resultLiveData.postValue(result.data)
        } else {
            viewModel.errorLiveData.postValue(result.message)
        }
    }
}
