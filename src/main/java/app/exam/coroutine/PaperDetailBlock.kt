/*
 * Posts the given message to resultError for the paper detail view model's observers.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamPaperDetailViewModel

suspend fun ExamPaperDetailViewModel.paperDetailBlock(message: String) {
    resultError.postValue(message)
}
