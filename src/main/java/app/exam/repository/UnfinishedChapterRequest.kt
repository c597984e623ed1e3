package app.exam.repository

import com.zallerel.module_public.arch.DataResult

class UnfinishedChapterRequest(
    private val owner: UnfinishedChapterSheetCoroutine
) {
    suspend fun invoke(): DataResult<Any?> {
        val response = owner.repository.examDao.fetchAnswerSheets(owner.examId, owner.chapterId)
        // Success only when returnCode equals "200"; returnData is passed through even on failure.
        return DataResult(response.returnCode == "200", response.returnDesc, response.returnData)
    }
}
