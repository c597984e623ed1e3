/*
 * A Function0 that builds a fresh ExamMenuRemoteModel per call, passes it with the owner to
 * bindRepository, and casts the result back.
 */
package app.exam.repository

import app.exam.viewmodel.ExamMenuRemoteModel

class AuxDaoLazy(
    private val owner: ExamMenuRepository
) : Function0<ExamMenuRemoteModel> {
    override fun invoke(): ExamMenuRemoteModel {
        val model = ExamMenuRemoteModel()
        return ExamMenuRepository.bindRepository(owner, model) as ExamMenuRemoteModel
    }
}
