/*
 * Uploads a mock answer sheet through the service and copies the reply's code check, description
 * and data into a DataResult.
 */
package app.exam.repository

import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.module_public.arch.DataResult

suspend fun ExamRepository3.CommitMockSheetRequest(sheet: QuestionAnswerSheet): DataResult<Any?> {
    service.uploadMockSheet(sheet).let {
        // return code "200" marks a successful response
        return DataResult(it.returnCode == "200", it.returnDesc, it.returnData)
    }
}
