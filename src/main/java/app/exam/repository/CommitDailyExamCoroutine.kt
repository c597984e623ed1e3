package app.exam.repository

import com.zallerel.hdf.exam.entity.QuestionAnswerSheet
import com.zallerel.module_public.arch.DataResult

class CommitDailyExamCoroutine(val repository: ExamAnalysisRepository,val answerSheet: QuestionAnswerSheet ) {
    suspend operator fun invoke(): DataResult<String> {
        return repository.request {
            val uploadAnswerSheet = repository.getRemoteModel().uploadAnswerSheet(answerSheet)
            // Success follows the server's return code, so a refused sheet is not saved as handed in.
            DataResult(uploadAnswerSheet.returnCode == "200",uploadAnswerSheet.returnDesc,uploadAnswerSheet.returnData)
        }
    }
}
