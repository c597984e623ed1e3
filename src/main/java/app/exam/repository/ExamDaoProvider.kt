/*
 * A factory usable with lazy: it passes a new ExamRemoteDataSource through setRepository and casts
 * the returned value back.
 */
package app.exam.repository

import app.exam.viewmodel.ExamRemoteDataSource

class ExamDaoProvider(private val repository: ExamAnswerRepository) : () -> ExamRemoteDataSource {
    override fun invoke(): ExamRemoteDataSource =
        repository.setRepository(ExamRemoteDataSource()) as ExamRemoteDataSource
}
