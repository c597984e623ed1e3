/*
 * Uploads a mock answer sheet by running CommitMockSheetRequest inside the request wrapper.
 */
package app.exam.repository

import com.zallerel.hdf.exam.entity.QuestionAnswerSheet

suspend fun ExamRepository3.CommitMockSheetCoroutine(sheet: QuestionAnswerSheet) =
    request { CommitMockSheetRequest(sheet) }
