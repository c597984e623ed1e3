/*
 * Posts only the message to questionInfoError; the code parameter is ignored.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamAnswerViewModel

fun ExamAnswerViewModel.sheetInfoBlock(code: String, message: String) {
    questionInfoError.postValue(message)
}
