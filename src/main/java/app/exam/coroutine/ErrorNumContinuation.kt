/*
 * Resumes the error count step by calling getErrorNum with no list and user id 0.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamErrorViewModel

suspend fun ExamErrorViewModel.resumeErrorNum() {
    getErrorNum(null, 0)
}
