/*
 * Same factory pattern for OnlineMockModel: it is registered through setRepository, then cast
 * back.
 */
package app.exam.repository

import app.exam.viewmodel.OnlineMockModel

class ExamDaoProvider2(private val repository: ExamOnlineMockRepository) : () -> OnlineMockModel {
    override fun invoke(): OnlineMockModel =
        repository.setRepository(OnlineMockModel()) as OnlineMockModel
}
