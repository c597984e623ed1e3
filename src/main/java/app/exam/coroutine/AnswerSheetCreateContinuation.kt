/*
 * Resumes answer sheet creation by calling createSheet with null and zero arguments.
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.viewmodel.ExamAnswerSheetViewModel

suspend fun ExamAnswerSheetViewModel.resumeCreateSheet() {
    createSheet(null, null, 0, null, null, 0)
}
