/*
 * Passes this object, holding examId and the time window, to SyncQuestionLambda inside the
 * repository's request wrapper.
 */
package app.exam.repository

class SyncQuestionContinuation(val repository: ExamSyncRepository, val examId: Long, val endTime: Long, val startTime: Long) {

    suspend operator fun invoke() = repository.request { SyncQuestionLambda(this)() }
}
