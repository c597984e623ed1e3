/*
 * Resumes the menu error count step by calling getMenuErrorNum with no list and user id 0.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamErrorViewModel

suspend fun ExamErrorViewModel.resumeMenuErrorNum() {
    getMenuErrorNum(null, 0)
}
