/*
 * A factory usable with lazy: it wraps a new ExamLocalDataSource through setRepository and casts
 * the returned value back.
 */
package app.exam.repository

import app.exam.viewmodel.ExamLocalDataSource

class SyncDaoProvider2(private val repository: ExamAnswerRepository) : () -> ExamLocalDataSource {
    override fun invoke(): ExamLocalDataSource =
        repository.setRepository(ExamLocalDataSource()) as ExamLocalDataSource
}
