package app.exam.repository

import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.module_public.arch.DataResult

class CommitDailyExamCoroutine(val repository: ExamIndexRepository,val answerSheet: QuestionAnswerSheet ) {
    suspend operator fun invoke(): DataResult<AnswerSheetResult> {
        return repository.request {
            val uploadAnswerSheet = repository.remoteModelOf.uploadAnswerSheet(answerSheet)
            // The result is marked successful without checking the server's return code.
            DataResult(true,null,uploadAnswerSheet.returnData)
        }
    }
}
