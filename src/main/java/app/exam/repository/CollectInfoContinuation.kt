/*
 * Runs CollectInfoLambda on this object inside the repository's request wrapper.
 */
package app.exam.repository

class CollectInfoContinuation(val repository: ExamAnswerRepository, val questionType: Long, val sheetId: Long) {

    suspend operator fun invoke() = repository.request { CollectInfoLambda(this)() }
}
