/*
 * Suspend error callback that posts the message it receives to the result view model's
 * errorLiveData, using postValue so it can be called off the main thread.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamResultViewModelV2

internal class SheetInfoErrorHandler(private val viewModel: ExamResultViewModelV2) :
    suspend (String, String) -> Unit {
    override suspend operator fun invoke(code: String, message: String) {
        viewModel.errorLiveData.postValue(message)
    }
}
