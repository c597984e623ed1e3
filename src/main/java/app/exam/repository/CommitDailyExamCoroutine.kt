package app.exam.repository

import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.module_public.arch.DataResult

class CommitDailyExamCoroutine(val repository: ExamAnalysisRepository,val answerSheet: QuestionAnswerSheet ) {
    suspend operator fun invoke(): DataResult<String> {
        return repository.request {
            val uploadAnswerSheet = repository.getRemoteModel().uploadAnswerSheet(answerSheet)
            // The result is marked successful without checking the server's return code.
            DataResult(true,null,uploadAnswerSheet.returnData)
        }
    }
}
