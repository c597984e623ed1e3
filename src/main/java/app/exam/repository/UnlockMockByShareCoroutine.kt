/*
 * The three properties are public. Each invoke builds a new UnlockMockByShareInnerScope inside the
 * request wrapper and returns what the wrapper returns.
 */
package app.exam.repository

/**
 * Unlocking an online mock by a share, run through the repository's request wrapper; the call itself
 * is UnlockMockByShareInnerScope's.
 */
class UnlockMockByShareCoroutine(val repository: ExamOnlineMockRepository, val examId: Long, val shareId: Long) {
    suspend operator fun invoke() = repository.request { UnlockMockByShareInnerScope(this).invokeSuspend() }
}
