/*
 * Reports a failed data submission by posting a RecordSync tagged "error".
 */
package app.exam.coroutine

import com.zallerel.hdf.exam.entity.RecordSync
import com.zallerel.hdf.exam.viewmodel.ExamSyncViewModel

fun ExamSyncViewModel.syncRecordErrorBlock(message: String) {
    // trimMargin strips the indentation and the blank last line, leaving the heading, a newline,
    // then the message.
    getRecordSync().postValue(
        RecordSync(
            """数据提交失败:
                |$message
                """.trimMargin(),
            "error",
            100
        )
    )
}
